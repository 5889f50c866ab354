/*
 * Inflates view_unum_progress and adds its root as a child of this frame; the view has no state or
 * behaviour beyond that layout.
 */
package la.unum.design.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Objects
import la.unum.design.R

class UnumProgressView(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_unum_progress, this, false)

        addView(rootView)

        Objects.requireNonNull(rootView, "rootView")
        val root = rootView as ConstraintLayout
    }
}
