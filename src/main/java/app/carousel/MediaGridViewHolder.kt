/*
 * Binds a CarouselItem into a carousel cell: the preview loads the media, an icon is tinted
 * against the placeholder colour, and indicators show uploads and album items. Preview load
 * results go to the optional listener, for whichever item is bound when the result arrives.
 */
package app.carousel

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import android.view.View
import app.flow.invertColor
import app.grid.item2.GridItem
import app.grid.item2.PreviewLoadListener
import app.ui.list.BaseViewHolder
import customtabs.ItemCarouselBinding
import la.unum.design.core.domain.entity.space.Type
import la.unum.design.core.ui.preview.GridItemPreview

class MediaGridViewHolder(
    internal val binding: ItemCarouselBinding,
    private val listener: CarouselItemListener?,
    private val getPlaceholderColor: () -> Int
) : BaseViewHolder<CarouselItem>(binding.rootView) {

    /**
     * Set on each bind, and null until the first one, so load callbacks that arrive before any
     * bind report nothing.
     */
    var boundItem: CarouselItem? = null
        private set

    init {
        // Without a listener, no load callback is installed on the preview.
        listener?.let {
            (binding.third as GridItemPreview).loadListener = object : PreviewLoadListener {
                override fun onLoaded() {
                    boundItem?.also(it::onItemLoaded)
                }

                override fun onError(e: Throwable) {
                    boundItem?.also { cbi -> it.onItemError(e, cbi) }
                }
            }
        }
    }

    override fun bind(item: CarouselItem) {
        val carouselItem = item as CarouselItem
        boundItem = carouselItem
        (binding.third as GridItemPreview).bind(
            item = GridItem(
                url = carouselItem.url?.toString(),
                thumbnailUrl = carouselItem.thumbnail?.toString(),
                isVideo = carouselItem.isVideo,
                state = carouselItem.state
            ),
            colorPlaceholder = getPlaceholderColor()
        )
        // The tint is the inverted placeholder colour, fetched again on every bind so that colour
        // changes reach rebound cells.
        ImageViewCompat.setImageTintList(
            binding.fourth as ImageView,
            ColorStateList.valueOf(getPlaceholderColor().invertColor())
        )
        (binding.fifth as View).isVisible = carouselItem.isUploading
        (binding.second as View).isVisible = carouselItem.original.itemType == Type.ALBUM
    }
}
