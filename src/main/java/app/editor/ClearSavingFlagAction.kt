/*
 * Callable that sets isProcessing back to false, ending the busy state.
 */
package app.editor

import la.unum.design.editor.view.PhotoEditorFragmentViewModel

class ClearSavingFlagAction(
    private val viewModel: PhotoEditorFragmentViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.update(viewModel.isProcessing, false)
}
