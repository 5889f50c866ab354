/*
 * Swaps the progress indicator and the loading group, so exactly one of the two is visible for any
 * loading value.
 */
package app.belletix

import android.view.View
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment

class OnProgressVisibilityHandler(
    private val fragment: BelleTixAccountFragment,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.loadingGroup.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
