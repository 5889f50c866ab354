package la.unum.design

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * The window on top (the activity's, or a dialog's or sheet's above it) places what it shows: every shown control
 * and, where text is measured (native graphics), every shown text with words has a width and height, and no two of
 * them overlap unless one holds the other. A view scrolled out of its list or scroll is only checked for its size.
 * A bottom sheet is checked with its window, less the dialog's scrim that dismisses it on a tap outside.
 */
fun assertScreenPlaced() {
    idle()
    val root = topWindow()
    val texts = ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE
    val views = shownViews(root).filter { isControl(it) || texts && it is TextView && it.text.isNotBlank() }
        .filter { it.id != com.google.android.material.R.id.touch_outside } // a sheet dialog's tap-to-dismiss scrim behind it
    val unsized = views.filter { it.width <= 0 || it.height <= 0 }
    assertTrue("No size: ${unsized.map(::describe)}", unsized.isEmpty())
    // The part of each view's own box that its list or scroll shows (a text field's visible rect also spans its error line).
    val placed = views.mapNotNull { view ->
        val shown = Rect().takeIf { view.getGlobalVisibleRect(it) } ?: return@mapNotNull null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        Rect(at[0], at[1], at[0] + view.width, at[1] + view.height).takeIf { it.intersect(shown) }?.let { view to it }
    }
    val overlapping = placed.flatMapIndexed { i, (a, ra) ->
        placed.drop(i + 1).filter { (b, rb) -> Rect.intersects(ra, rb) && !holds(a, b) && !holds(b, a) }
            .map { (b, _) -> "${describe(a)} / ${describe(b)}" }
    }
    assertTrue("Overlapping: $overlapping", overlapping.isEmpty())
}

/** The root view of the window added last: a shown dialog's or sheet's, else the activity's. */
fun topWindow(): View {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    return views.filterIsInstance<View>().last { it.isShown }
}

private fun shownViews(view: View): List<View> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
    else -> listOf(view)
}

private fun isControl(view: View) = view.isClickable || view is EditText || view is CompoundButton

private fun holds(outer: View, inner: View): Boolean {
    var parent = inner.parent
    while (parent is View) {
        if (parent === outer) return true
        parent = parent.parent
    }
    return false
}

private fun describe(view: View): String {
    val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
    val words = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
    return "${view.javaClass.simpleName}($id$words ${view.width}x${view.height})"
}
