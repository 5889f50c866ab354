/*
 * Binds one social account row. It shows the integration model, the account name and a platform
 * label, plus a refresh button that is visible only while the token is expired. The click
 * listeners are set once in init and read the item field, so bind must run before a click can be
 * handled. Clicks are ignored while the holder has no adapter position.
 */
package app.social.items

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bindings.ManageSocialAccountBinding
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.space.Platform
import la.unum.design.grid.view.integration.social.SocialAccountItem

class SocialAccountItemViewHolder(
    private val binding: ManageSocialAccountBinding,
    onMoreClickListener: OnMoreClickListener,
    onRefreshTokenClickedListener: OnRefreshTokenClickListener
) : BaseViewHolder<ListItem>(binding.root) {

    /**
     * Replaced on every bind as the holder is reused; reading it before the first bind throws.
     */
    lateinit var item: SocialAccountItem

    init {
        binding.more.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onMoreClickListener.onMoreClicked(item)
            }
        }

        binding.refresh.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onRefreshTokenClickedListener.onTokenAccessListener(item.integration)
            }
        }
    }

    override fun bind(listItem: ListItem) {
        // The cast throws for any other ListItem type, so only SocialAccountItem rows may be
        // routed here.
        val socialItem = listItem as SocialAccountItem
        item = socialItem

        binding.integration.model = socialItem.integration
        binding.refresh.isVisible = socialItem.isTokenExpired

        binding.name.text = socialItem.name
        // The when has no else branch, so adding a Platform value stops this from compiling until
        // a label is added.
        binding.type.text = when (socialItem.platform) {
            Platform.Facebook -> context.getString(R.string.manage_social_facebook_account)
            Platform.Instagram -> context.getString(R.string.manage_social_instagram_account)
            Platform.Snapchat -> context.getString(R.string.manage_social_snapchat_account)
            Platform.TikTok -> context.getString(R.string.manage_social_tiktok_account)
        }
    }
}
