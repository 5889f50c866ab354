/*
 * Callable that passes each loaded account list straight to the fragment's adapter for display.
 */
package app.belletix

import app.ui.list.ListItem
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment

class OnAccountsLoadedHandler(
    private val fragment: BelleTixAccountFragment
) : (List<ListItem>) -> Unit {

    override fun invoke(list: List<ListItem>) {
        fragment.adapter.submitItems(list)
    }
}
