/*
 * Adds horizontal gaps around each item of a RecyclerView. The first item gets the start spacing
 * on its left, the last item gets the end spacing on its right, and each pair of neighbours splits
 * the inner spacing, half on each side. Top and bottom offsets stay zero.
 */
package app.ui.list

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

internal class EdgeSpacingDecoration(
    @DimenRes private val startSpacing: Int,
    @DimenRes private val innerSpacing: Int,
    @DimenRes private val endSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val res = parent.context.resources
        // With no adapter attached, no offsets are set.
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // For example, with innerSpacing at 15 px and three items, item 1 gets 7 px on each side
        // because the division truncates, so neighbouring items sit 14 px apart.
        when (position) {
            0 -> {
                // First item gets the start spacing
                outRect.set(
                    res.getDimensionPixelSize(startSpacing),
                    0,
                    if (adapter.itemCount == 1) res.getDimensionPixelSize(endSpacing) else res.getDimensionPixelSize(innerSpacing) / 2,
                    0
                )
            }
            // With a single item, position 0 matches the first branch, which then also applies
            // endSpacing.
            adapter.itemCount - 1 -> {
                // Last item gets the end spacing
                outRect.set(
                    res.getDimensionPixelSize(innerSpacing) / 2,
                    0,
                    res.getDimensionPixelSize(endSpacing),
                    0
                )
            }
            else -> {
                outRect.set(
                    res.getDimensionPixelSize(innerSpacing) / 2,
                    0,
                    res.getDimensionPixelSize(innerSpacing) / 2,
                    0
                )
            }
        }
    }
}
