/*
 * An attach listener that, on the view's first attach, unregisters itself and launches the block
 * in the view scope. The block therefore runs at most once per registration.
 */
package connectivity

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ViewAttachWaiter(
    private val view: View,
    private val scope: ViewScope,
    private val block: suspend CoroutineScope.() -> Unit
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        scope.launch {
            block()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
