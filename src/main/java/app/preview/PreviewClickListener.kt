/*
 * Click listener whose mode picks the action: 0 logs a schedule analytics event and then asks the
 * view model to publish. Any other value recalculates the caption while it is saving, or otherwise
 * navigates up.
 */
package app.preview

import android.view.View
import androidx.navigation.fragment.findNavController
import la.unum.design.grid.view.preview.PreviewFragment

class PreviewClickListener(
    private val fragment: PreviewFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.analytics.trackEvent("design_preview_clicked_schedule", null)
                fragment.viewModel.publish()
            }
            else -> {
                if (fragment.viewModel.isCaptionSaving.value) {
                    fragment.viewModel.recalculateCaption()
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
