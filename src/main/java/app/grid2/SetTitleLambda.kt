/*
 * Copies a nullable string into the host activity's title; throws if the fragment has no activity.
 */
package app.grid2

import la.unum.design.grid.view.GridSpaceFragment

internal class SetTitleLambda(val fragment: GridSpaceFragment) : (String?) -> Unit {

    override fun invoke(title: String?) {
        fragment.requireActivity().title = title
    }
}
