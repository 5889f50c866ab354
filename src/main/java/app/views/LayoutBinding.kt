package app.views

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A view binding for a layout with three child views, kept in order as first, second and third.
 */
class LayoutBinding(
    private val rootView: View,
    val first: View,
    val second: View,
    val third: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
