/*
 * When invoked, it opens a new not-sure bottom sheet in the option fragment's child fragment
 * manager.
 */
package app.instagram2

import la.unum.design.grid.view.integration.option.MidaRexOptionFragment

class InstagramNotSureAction(private val fragment: MidaRexOptionFragment): () -> Unit {

    override fun invoke() {
        val instagramNotSureFragment = InstagramNotSureFragment()
        instagramNotSureFragment.show(fragment.childFragmentManager, null)

    }

}
