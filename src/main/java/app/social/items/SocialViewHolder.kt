/*
 * One view holder class serving three kinds of rows, chosen by the constructor and recorded in
 * viewType. The add-business-account and add-account constructors attach click listeners to the
 * root view; the state-layout constructor attaches none. bind only casts the item to the type
 * matching viewType, so an item of another type throws ClassCastException, and it sets no views.
 */
package app.social.items

import app.binding.StateLayoutBinding
import app.business.accounts.AddBusinessAccountItem
import app.business.accounts.CreateTeamClickListener
import app.business.accounts.OnAddBusinessAccountClickListener
import app.layout.ManageSocialAddBinding
import spaces.SpaceHeaderItem
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem

class SocialViewHolder : BaseViewHolder<ListItem> {

    /**
     * 0 for add account, 1 for space header, 2 for add business account; fixed for the life of the
     * holder.
     */
    private val viewType: Int

    constructor(
        manageSocialAddBinding: ManageSocialAddBinding,
        socialAddListener: OnAddBusinessAccountClickListener
    ) : super(manageSocialAddBinding.root) {
        viewType = 2;
        manageSocialAddBinding.root.setOnClickListener(CreateTeamClickListener(this, socialAddListener))
    }

    constructor(
        manageSocialAddBinding: ManageSocialAddBinding,
        socialAddListener: ItemClickListener
    ) : super(manageSocialAddBinding.root) {
        viewType = 0;
        manageSocialAddBinding.root.setOnClickListener(ViewHolderClickListener(this, socialAddListener))
    }

    constructor(stateLayoutBinding: StateLayoutBinding) : super(stateLayoutBinding.root) {
        viewType = 1;
    }

    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> (item as AddAccountItem).apply {}
            1 -> (item as SpaceHeaderItem).apply {}
            else -> (item as AddBusinessAccountItem).apply {}
        }
    }
}
