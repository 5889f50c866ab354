/*
 * A no-argument callback that opens the upgrade help address, taken from a string resource, in a
 * custom tab.
 */
package app.instagram

import la.unum.design.R
import la.unum.design.core.extension.openInCustomTab
import la.unum.design.grid.view.integration.InstagramUpgradeFragment

class InstagramUpgradeHelpAction(val fragment: InstagramUpgradeFragment) : () -> Unit {

	override fun invoke() {
		fragment.openInCustomTab(fragment.getString(R.string.url_upgrade_instagram_help))
	}
}
