/*
 * Mirrors a Boolean onto the activated state of the fragment's active indicator view.
 */
package app.grid2

import la.unum.design.grid.view.GridSpaceFragment

class SetActivatedLambda(val fragment: GridSpaceFragment) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    fragment.binding.controls.activeIndicator.isActivated = value
  }
}
