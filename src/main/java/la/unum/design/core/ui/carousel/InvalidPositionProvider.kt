package la.unum.design.core.ui.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Position provider handed to every [carousel.MediaViewHolder] created by the
 * carousel adapter. Always returns [RecyclerView.NO_POSITION] (`-1`).
 */
internal object InvalidPositionProvider : () -> Int {
    /** Always reports `NO_POSITION`. */
    override fun invoke(): Int = RecyclerView.NO_POSITION
}
