package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import connectivity.ViewAttachWaiter
import connectivity.ViewDetachCanceller
import connectivity.ViewScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun View.hideSoftKeyboard() {
    // Does nothing unless a view in this hierarchy has focus; the focused view's window token is
    // used.
    var view = findFocus()
    view?.let { v ->
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}

val View.isTopImePadding: Boolean
    get() {
        // False when no root insets are available, such as before the view is attached.
        return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?:false
    }

/**
 * Runs [block] in a [ViewScope] of this [View] once the view is attached.
 * The scope is cancelled when the view gets detached after having been attached.
 */
fun View.launchWhenAttached(block: suspend CoroutineScope.() -> Unit) {
    val scope = ViewScope(this)
    val attachedBlock: suspend CoroutineScope.() -> Unit = { block() }
    // When attached, the block starts at once; otherwise ViewAttachWaiter receives it.
    if (scope.view.isAttachedToWindow) {
        scope.launch {
            attachedBlock()
        }
    } else {
        scope.view.addOnAttachStateChangeListener(ViewAttachWaiter(scope.view, scope, attachedBlock))
    }
    // Attached or not yet, the scope is cancelled once the view gets detached.
    scope.view.addOnAttachStateChangeListener(ViewDetachCanceller(scope.view, scope))
}
