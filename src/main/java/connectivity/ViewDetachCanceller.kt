/*
 * A detach listener that unregisters itself and cancels the view scope the first time the view
 * leaves its window, stopping every coroutine launched there.
 */
package connectivity

import android.view.View
import kotlinx.coroutines.cancel

internal class ViewDetachCanceller(
    private val view: View,
    private val scope: ViewScope
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        scope.cancel()
    }
}
