/*
 * Builds view holders for a list that mixes a connect row and an add-account row, using each
 * item's layout resource id as its view type and wiring the matching click listener.
 */
package app.belletix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.grid.addtospace.ItemViewHolder
import app.layout.ManageSocialAddBinding
import app.social.items.ItemClickListener
import app.social.items.SocialViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import customtabs.ItemCarouselBinding
import la.unum.design.R

class BelleTixAdapter(
    private val onConnectClickListener: OnConnectClickListener,
    private val onAddSocialAccountClickListener: ItemClickListener,
) : DiffListAdapter<ListItem>() {

    /**
     * Any view type besides the two layout ids throws IllegalStateException when a holder is
     * created.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> = { inflater, parent, viewType ->
        when (viewType) {
            // Inflated without attaching to the parent, because RecyclerView attaches holders
            // itself.
            R.layout.item_connect_instagram -> ItemViewHolder(
                ItemCarouselBinding.bindConnectInstagram(
                    inflater.inflate(
                        R.layout.item_connect_instagram,
                        parent,
                        false
                    )
                ),
                onConnectClickListener
            )

            R.layout.item_manage_social_add -> SocialViewHolder(
                ManageSocialAddBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onAddSocialAccountClickListener
            )

            else -> throw IllegalStateException("Unknown connect instagram view type")
        }
    }

}
