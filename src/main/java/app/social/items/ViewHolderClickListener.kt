/*
 * Click listener that passes a view click on to an ItemClickListener, but only while the holder
 * has an adapter position.
 */
package app.social.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseViewHolder

class ViewHolderClickListener(
    private val viewHolder: BaseViewHolder<*>,
    private val listener: ItemClickListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            listener.onItemClick()
        }
    }
}
