/*
 * Ignores null; otherwise always shows share, and shows publish only for true, removing it from
 * layout with GONE for false.
 */
package app.preview

import android.view.View
import la.unum.design.grid.view.preview.PreviewFragment

class PublishVisibilityObserver(private val fragment: PreviewFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        value ?: return
        fragment.binding.share.visibility = View.VISIBLE
        fragment.binding.publish.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
