package app.ui2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Hands each insets pass to [listener]; when [consume] is set the insets stop here.
 */
class WindowInsetsListenerAdapter(
    private val listener: (WindowInsetsCompat) -> Unit,
    private val consume: Boolean,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        listener(insets)
        return if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}
