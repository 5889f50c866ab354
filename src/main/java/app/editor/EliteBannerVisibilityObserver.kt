/*
 * Shows the elite banner for true and removes it from layout with GONE for false.
 */
package app.editor

import android.view.View
import la.unum.design.editor.view.PhotoEditorFragment

class EliteBannerVisibilityObserver(
    private val fragment: PhotoEditorFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean): Unit = fragment.binding.eliteBanner.run {
        visibility = if (it) View.VISIBLE else View.GONE
    }
}
