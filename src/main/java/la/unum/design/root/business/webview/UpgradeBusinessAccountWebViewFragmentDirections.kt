/*
 * Exposes one argument-free navigation action from the upgrade screen, a global action to the main
 * destination.
 */
package la.unum.design.root.business.webview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import la.unum.design.R

class UpgradeBusinessAccountWebViewFragmentDirections private constructor() {
  companion object {
    fun globalToMain(
    ): NavDirections = ActionOnlyNavDirections(R.id.global_to_main)
  }
}
