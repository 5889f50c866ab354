/*
 * Binds an InstagramGridItem into a grid cell and forwards taps on the cell to the
 * SpaceItemListener as menu requests. bind stores the item, sizes the container to the item's
 * aspect ratio and loads its image, reporting each finished load with its bitmap to the
 * ImageLoadListener. It then sets the color overlay and both icons from the item's flags and media
 * type.
 */
package app.grid

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.flow.loadImageInto
import androidx.core.net.toUri
import app.flow.withArgbChannels
import app.media.InstagramMedia
import app.image.load.LoadRequest
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import la.unum.design.R

class AlbumGridViewHolder(
        val binding: ItemInstagramSpaceBinding,
        val listener: SpaceItemListener,
        val imageLoadListener: ImageLoadListener
) : BaseViewHolder<ListItem>(binding.root) {

    /**
     * Assigned in bind and read by the root click handler, so bind must run before a click is
     * handled.
     */
    lateinit var item: InstagramGridItem

    init {
        binding.root.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onItemMenuRequested(item)
        }
    }

    override fun bind(item: ListItem) {
        this.item = item as InstagramGridItem
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = item.aspectRatio
        }
        if (item.image != null) {
            binding.image.loadImageInto(
                LoadRequest(
                    item.image.toUri(),
                    onLoaded = {
                        imageLoadListener
                                .onImageReady(item.image, it.bitmap)
                    }
                )
            )
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous item's image
            // when this item has none.
            binding.image.setImageDrawable(null)
        }
        // A null color yields 0, a fully transparent background.
        binding.colorOverlay.setBackgroundColor(item.color?.withArgbChannels(a = 180) ?: 0)
        binding.colorOverlay.isVisible = item.showColorMap
        binding.icon.isVisible = item.showInstagramIcon
        when (item.mediaType) {
            // Images and a null media type show no type badge.
            null, InstagramMedia.MediaType.Image -> binding.typeIcon.setImageDrawable(null)
            InstagramMedia.MediaType.Video -> binding.typeIcon.setImageResource(R.drawable.ic_video)
            InstagramMedia.MediaType.Album -> binding.typeIcon.setImageResource(R.drawable.ic_album_instagram_solid)
            InstagramMedia.MediaType.IGTV -> binding.typeIcon.setImageResource(R.drawable.ic_igtv_solid)
        }
    }
}
