package action

import android.view.View
import app.publish4.publish
import la.unum.design.grid.view.publish.PublishPreviewFragment

/**
 * The publish button of PublishPreviewFragment: validates and publishes the item now, or schedules
 * it, depending on the schedule switch (the view model's publish()).
 */
class PublishClickListener(private val fragment: PublishPreviewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // publish() suspends, so it runs in the view model's scope with its error handling.
        viewModel.runWithErrorHandling(viewModel) { viewModel.publish() }
    }
}
