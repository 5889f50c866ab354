/*
 * Passes the received flag to the view model's update, along with its current isProcessing value.
 */
package app.grid2

import la.unum.design.grid.view.GridSpaceFragment

internal class UpdateFlagLambda(val fragment: GridSpaceFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.update(viewModel.isProcessing, p1)
    }
}
