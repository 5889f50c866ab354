/*
 * Binds one filter item to a row: its image, its colour name on the item's colour, and a selection
 * overlay. Without a filter the plain image URL is loaded; with one, Glide loads the filter's uri
 * as a bitmap into a target built from the image request and the row's image view, while a shimmer
 * stays visible until the load reports back. Clicks forward the currently bound item to the
 * listener.
 */
package app.editor.filter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.editor.FilterListener
import app.filter.FilterItem
import image.load.BitmapImageTarget
import app.image.load.LoadRequest
import app.flow.loadUrlInto
import app.ui.list.BaseViewHolder
import com.bumptech.glide.Glide
import app.editor.databinding.FilterRowBinding

class FilterItemViewHolder(
    val binding: FilterRowBinding,
    val listener: FilterListener
) : BaseViewHolder<FilterItem>(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Clicks on a holder being removed or not yet laid out are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onFilterItemClicked(item)
            }
        }
    }

    /**
     * Replaced on every bind; the click handler and the load callback both read it, so it names
     * the row's latest item.
     */
    lateinit var item: FilterItem

    override fun bind(item: FilterItem) {
        this.item = item

        // The shimmer shows only while a filtered image is pending; plain images never get one.
        binding.filterShimmer.isVisible = item.filter != null

        // without a filter the plain image is shown
        if (item.filter == null) {
            binding.filterImage.loadUrlInto(item.image.toString(), null)
        } else {
            val request = LoadRequest(
                item.image,
                onLoaded = {
                    // hide the shimmer only if the holder still shows this item
                    if (this.item == item) {
                        binding.filterShimmer.isVisible = false
                    }
                })
            val filter = item.filter
            val target = BitmapImageTarget(request, filter, binding.filterImage)
            Glide.with(binding.filterImage.context).asBitmap().load(filter.uri).into(target)
        }

        binding.filterName.text = item.colorName
        binding.filterName.setBackgroundColor(item.color)

        binding.selectionOverlay.isVisible = item.isSelected
    }
}
