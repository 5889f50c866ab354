/*
 * Callable with no arguments that enables the fragment's bottom bar container and clears its
 * activated state.
 */
package app.grid2

import la.unum.design.grid.view.GridSpaceFragment

class EnableLayoutCallback(
    private val fragment: GridSpaceFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.bottomBar
            .container
            .run {
                isEnabled = true
                isActivated = false

            }
    }
}
