/*
 * Click handler for the business info screen, with behavior chosen by type. 0 navigates back, and
 * any other value logs the click and starts team creation through the view model.
 */
package app.business.accounts

import android.view.View
import androidx.navigation.fragment.findNavController
import la.unum.design.root.business.InfoBusinessFragment

class InfoBusinessClickListener(
    private val fragment: InfoBusinessFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0 is special, so for example 1 and -1 both take the create team branch.
        when (type) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                val owner: InfoBusinessFragment = fragment
                owner.analyticsManager.trackEvent("clicked_create_team", null)
                val viewModel: InfoBusinessViewModel = owner.viewModel
                viewModel.onCreateTeamClicked()
            }
        }
    }
}
