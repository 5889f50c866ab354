package socialconnect

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem
import picker.PickerListener

/**
 * Hands the account of the tapped connect button to the picker listener; taps on a holder no longer
 * in the adapter are dropped.
 */
class SocialConnectClickHandler(
    private val viewHolder: BaseViewHolder<out ListItem>,
    private val listener: PickerListener,
    private val adapterItem: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        listener.onAccountPicked(adapterItem.currentItem as ConnectSocialAccountItem)
    }
}
