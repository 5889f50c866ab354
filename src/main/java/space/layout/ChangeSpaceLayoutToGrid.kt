/*
 * Navigation action to the grid carrying one boolean, put in the bundle under its property name
 * and false by default.
 */
package space.layout

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R

data class ChangeSpaceLayoutToGrid(
    val showIntegrationOnLaunch: Boolean = false
) : NavDirections {
    override fun getActionId(): Int = R.id.change_space_layout_to_grid

    override fun getArguments(): Bundle = Bundle().apply {
        putBoolean("showIntegrationOnLaunch", showIntegrationOnLaunch)
    }
}
