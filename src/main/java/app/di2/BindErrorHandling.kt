/*
 * Collects error events from the activity's view model and shows a connection-error toast for
 * NoConnection or a snackbar with the general error text for GenericError. Any other state shows
 * nothing. invoke suspends for as long as the collection runs, so it lasts as long as the
 * coroutine that calls it.
 */
package app.di2

import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.collect
import app.ui2.showConnectionErrorToast
import app.ui2.showSnackbar
import la.unum.design.MainActivity
import la.unum.design.R

// region errorCallback

class BindErrorHandling(
    private val activity: MainActivity,
) {

    suspend operator fun invoke() {

        activity.viewModel.errorCallback.collect { event ->
            event.consume { state ->
                if (state == ViewModelBase.ErrorState.NoConnection) {
                    activity.showConnectionErrorToast()
                } else if (state == ViewModelBase.ErrorState.GenericError) {
                    activity.showSnackbar(activity.getString(R.string.error_general))
                }
            }
        }
    }
}

// endregion
