/*
 * Passes a row tap to the collage listener, but only while the row still has an adapter position.
 */
package collage.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.colorpicker.ItemViewHolder
import app.ui.list.BaseViewHolder

class CollageItemClickListener(
    private val holder: BaseViewHolder<*>,
    private val payload: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // NO_POSITION means the row was removed or is being laid out, so the tap is dropped.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // These casts throw ClassCastException if the holder carries another listener or item
            // type.
            val listener = payload.listener as CollageItemListener
            listener.onItemClick(payload.item as CollageItem)
        }
    }
}
