/*
 * Feeds a diffing list adapter with account items and builds one kind of holder for them. Each
 * holder forwards taps on its connect button to the listener shared by the whole adapter.
 */
package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import la.unum.design.grid.databinding.ItemConnectSocialAccountBinding
import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem

/**
 * The Instagram business accounts to pick from (InstagramAccountsPickerFragment): one row per
 * account, whose connect button reports the account to the listener.
 */
open class PickerAdapter(
    private val listener: PickerListener,
) : DiffListAdapter<ConnectSocialAccountItem>() {

    /**
     * The view type argument is ignored, so every row uses the same layout.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ConnectSocialAccountItem> =
        { inflater, parent, _ ->
            AccountViewHolder(ItemConnectSocialAccountBinding.inflate(inflater, parent, false), listener)
        }

    fun submitItems(accounts: Sequence<ConnectSocialAccountItem>) {
        submitItems(accounts.toList())
    }

    class AccountViewHolder(
        private val binding: ItemConnectSocialAccountBinding,
        private val listener: PickerListener,
    ) : BaseViewHolder<ConnectSocialAccountItem>(binding.root) {

        override fun bind(item: ConnectSocialAccountItem) {
            binding.label.text = item.name
            // Set on each bind, so a recycled row reports the item it now shows, not an earlier
            // one.
            binding.connect.setOnClickListener { listener.onAccountPicked(item) }
        }
    }
}
