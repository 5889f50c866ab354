/*
 * One click listener serves the publish-screen buttons, chosen by action code. Code 0 tracks a
 * view-spaces event and starts the business connection. Any other code emits ShowPermissions when
 * state is Empty, and ShowProgress otherwise.
 */
package app.publish5

import android.view.View

class PublishScreenClickListener(private val owner: PublishFragment, private val action: Int):
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.action) {
                // View spaces from the empty publish screen
                0 -> {
                    owner.analytics.trackEvent("publish_noContent_clicked_viewSpaces", null)
                    owner.viewModel.connectWithBusiness()
                }
                else -> {
                    val viewModel = owner.viewModel
                    // State is read at click time, so the same button can emit different events.
                    when (viewModel.state.value) {
                        is PublishViewModel.ViewState.Empty -> viewModel.update(viewModel.events, PublishViewModel.Event.ShowPermissions)
                        else -> viewModel.update(viewModel.events, PublishViewModel.Event.ShowProgress)
                    }
                }
            }
    }
}
