/*
 * Once loading reports false, sends the fragment to its add-account screen; true is ignored.
 */
package app.belletix

import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment

class OnLoadingStateHandler(private val fragment: BelleTixAccountFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if(!loading) {
            fragment.navigateToAddAccount()
        }
    }
}
