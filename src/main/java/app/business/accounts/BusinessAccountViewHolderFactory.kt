/*
 * Adapter that builds view holders by view type. The view types are the layout ids returned by the
 * two list items' itemType. Account rows get an item holder wired to the account select listener,
 * and the add row gets a social holder wired to the add listener.
 */
package app.business.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import businessaccount.BusinessAccountBinding
import app.layout.ManageSocialAddBinding
import app.grid.addtospace.ItemViewHolder
import app.social.items.SocialViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import la.unum.design.R

class BusinessAccountViewHolderFactory(
    private val onBusinessAccountClickListener: BusinessAccountSelectListener,
    private val onAddBusinessAccountClickListener: OnAddBusinessAccountClickListener,
) : DiffListAdapter<ListItem>() {

    override val viewHolderFactory: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> BaseViewHolder<ListItem> =
        { inflater: LayoutInflater, parent: ViewGroup, viewType: Int ->
            when (viewType) {
                // Matches BusinessAccountItem.itemType.
                R.layout.item_business_account -> {
                    // Inflated with attachToRoot false because the RecyclerView attaches the item
                    // view itself.
                    val binding: BusinessAccountBinding = BusinessAccountBinding.inflate(inflater, parent, false)
                    ItemViewHolder(binding, onBusinessAccountClickListener)
                }
                // Matches AddBusinessAccountItem.itemType. Any view type other than these two
                // throws instead of returning a holder.
                R.layout.item_add_business_account -> {
                    val binding: ManageSocialAddBinding = ManageSocialAddBinding.inflate(inflater, parent, false)
                    SocialViewHolder(binding, onAddBusinessAccountClickListener)
                }
                else -> error("Unknown social account view type")
            }
        }
}
