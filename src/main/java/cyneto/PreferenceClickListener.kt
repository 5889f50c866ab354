/*
 * Forwards the holder's current preference item to the fragment's event handler. Clicks are
 * ignored while the holder has no adapter position.
 */
package cyneto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder
import la.unum.design.grid.view.solmerex.SolmeRexFragment

internal class PreferenceClickListener(
    private val holder: BaseViewHolder<*>,
    private val preferenceClickListener: SolmeRexAdapter.PreferenceClickListener,
    private val itemRef: ItemViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // NO_POSITION means the holder is not bound to an adapter row, so its item may be stale.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = itemRef.currentItem as PreferenceItem
            (preferenceClickListener as SolmeRexFragment).handleEvent(item)
        }
    }
}
