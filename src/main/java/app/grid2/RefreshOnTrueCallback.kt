/*
 * Boolean callback that fires the view model's instagramTrigger only when passed true; false does
 * nothing.
 */
package app.grid2

import la.unum.design.grid.view.GridSpaceFragment

class RefreshOnTrueCallback(
    private val fragment: GridSpaceFragment
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            fragment.viewModel.instagramTrigger.trigger()
        }
    }
}
