/*
 * Reacts to view model events: on AddNewAccount it tracks the completion analytics event and pops
 * the back stack, which leaves this screen.
 */
package app.belletix

import androidx.navigation.fragment.findNavController
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment

class OnConnectResultHandler(
    private val fragment: BelleTixAccountFragment,
) : (BelleTixAccountFragmentViewModel.Event) -> Unit {
    override fun invoke(event: BelleTixAccountFragmentViewModel.Event) {
        // The when has a single branch because Event has a single subclass.
        when (event) {
            BelleTixAccountFragmentViewModel.Event.AddNewAccount -> {
                fragment.analytics.trackEvent("design_associateAccount_completed_add_new", null)
                fragment.findNavController().popBackStack()
            }
        }
    }
}
