package app.publish6

import androidx.core.view.isVisible
import app.flow.formatDateTime
import app.flow.loadUriInto
import app.postbinding.ItemPublishPostBinding
import app.publishpost.OnPostClickedListener
import app.ui.list.BaseViewHolder
import java.time.format.FormatStyle
import la.unum.design.root.publish.list.PublishPostItem

/**
 * One scheduled post: thumbnail, caption and publish time; the warning shows while the post has no
 * integration to publish through. A row being deleted takes no taps.
 */
class PublishPostViewHolder(
    private val binding: ItemPublishPostBinding,
    private val clickedListener: OnPostClickedListener,
    private val moreListener: OnPublishMoreListener,
) : BaseViewHolder<PublishPostItem>(binding.root) {

    override fun bind(item: PublishPostItem) {
        binding.thumbnail.loadUriInto(item.asset)
        binding.title.text = item.title
        binding.subtitle.text = item.date.formatDateTime(FormatStyle.MEDIUM)
        binding.warning.isVisible = item.publishInfo.isIntegrationMissing
        binding.root.isEnabled = !item.isBeingDeleted
        binding.more.isEnabled = !item.isBeingDeleted
        binding.root.setOnClickListener { clickedListener.onPostClicked(item) }
        binding.more.setOnClickListener { moreListener.onMoreClicked(item) }
    }
}
