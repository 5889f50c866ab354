/*
 * List adapter for the social accounts screen that builds one view holder per row from the view
 * type, which is a layout resource id. Account rows get a SocialAccountItemViewHolder wired with
 * the more and refresh-token listeners. The add row gets a SocialViewHolder wired with the
 * add-account listener.
 */
package app.social.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.ManageSocialAddBinding
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import la.unum.design.R
import bindings.ManageSocialAccountBinding

class SocialAccountAdapter(
    private val onAddSocialAccountClickListener: ItemClickListener,
    private val onMoreClickListener: OnMoreClickListener,
    private val onRefreshTokenClickedListener : OnRefreshTokenClickListener
) : DiffListAdapter<ListItem>() {

    /**
     * Each branch keys on a layout id, the same kind of value AddAccountItem reports as itemType;
     * any other id throws, so a new row type needs its own branch here.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> =
        { layoutInflater, group, viewType ->
            when (viewType) {
                R.layout.item_manage_social_account -> {
                    SocialAccountItemViewHolder(
                        ManageSocialAccountBinding.bind(
                            layoutInflater.inflate(
                                R.layout.item_manage_social_account,
                                group,
                                false
                            )
                        ), onMoreClickListener, onRefreshTokenClickedListener
                    )
                }

                R.layout.item_manage_social_add -> {
                    // Picks the ItemClickListener constructor, which marks the holder as the
                    // add-account kind with viewType 0.
                    SocialViewHolder(
                        ManageSocialAddBinding.inflate(
                            layoutInflater,
                            group,
                            false
                        ), onAddSocialAccountClickListener
                    )
                }

                else -> throw IllegalStateException("Unknown social account view type")
            }
        }
}
