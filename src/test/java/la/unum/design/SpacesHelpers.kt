package la.unum.design

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The first fragment of type T anywhere in the activity's fragment tree. */
inline fun <reified T : Fragment> MainActivity.find(): T? = findIn(supportFragmentManager, T::class.java)

fun <T : Fragment> findIn(manager: FragmentManager, type: Class<T>): T? {
    for (fragment in manager.fragments) {
        if (type.isInstance(fragment)) return type.cast(fragment)
        findIn(fragment.childFragmentManager, type)?.let { return it }
    }
    return null
}

/** Idles the main looper until condition holds (background work such as HTTP calls runs meanwhile). */
fun waitUntil(timeoutMs: Long = 60_000, state: () -> Any? = { null }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting; ${state()}" }
        Thread.sleep(20)
    }
}

/** The visible view showing exactly text. */
fun View.withText(text: String): View = checkNotNull(findText(this, text)) { "No view shows \"$text\"" }

private fun findText(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}
