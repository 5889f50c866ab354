/*
 * Handles an error state for a bottom-sheet fragment: it resets the fragment's progress listener,
 * then dismisses loading for NoConnection or shows an error dialog for GenericError.
 */
package app.ui.list

import la.unum.design.core.extension.dismissLoading
import la.unum.design.core.extension.showErrorDialog
import app.ui.list.ViewModelBase.ErrorState

class LoadingStateHandler(
    private val fragment: BottomSheetFragmentBase,
) : (ErrorState) -> Unit {

    override fun invoke(state: ErrorState) {
        fragment.progressOwner.onReset()
        // Any other state gets only the reset above.
        if (state == ErrorState.NoConnection) {
            fragment.dismissLoading()
        } else if (
            state == ErrorState.GenericError
        ) {
            fragment.showErrorDialog()
        }
    }
}
