/*
 * Updates the fragment's toggle container so that its activated state follows the given flag.
 */
package app.grid2

import android.widget.LinearLayout
import la.unum.design.grid.view.GridSpaceFragment

class ToggleLayoutEnabledLambda(val fragment: GridSpaceFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val toggle: LinearLayout = fragment.binding.controls.toggleContainer
        with(toggle) {
            isEnabled = true
            // Activated mirrors the flag, while enabled is set to true on every call.
            isActivated = enabled
        }
    }
}
