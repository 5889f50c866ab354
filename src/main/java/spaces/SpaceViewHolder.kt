/*
 * Displays one SpaceItem row and reports taps on it. bind stores the item, sets the title and
 * icon, and picks the checkmark image from the check style. The click listener is set once in init
 * and reads whichever item was bound last, so bind must run before any click.
 */
package spaces

import androidx.recyclerview.widget.RecyclerView
import app.flow.loadUrlInto
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import la.unum.design.R

class SpaceViewHolder(
    private val binding: ItemCreateSpaceBinding,
    private val listener: SpaceSelectListener,
    private val style: CheckStyle
) : BaseViewHolder<ListItem>(binding.root) {

    /**
     * Holds the item from the latest bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: SpaceItem

    init {
        binding.root.setOnClickListener {
            val adapterPosition = adapterPosition
            // A click is ignored while the holder has no adapter position, e.g. during removal.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onSpaceSelected(item)
            }
        }
    }

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if anything other than a SpaceItem is bound here.
        this.item = item as SpaceItem
        binding.title.text = this.item.name

        binding.avatar.let { avatar ->
            avatar.loadUrlInto(this.item.iconURL, null)
        }

        with(binding.checkmark) {
            // Tick shows the add icon whatever the selection. Radio shows the selected or empty
            // radio image depending on isSelected.
            val imageResourceId = when (style) {
                CheckStyle.Tick -> R.drawable.ic_plus_add
                CheckStyle.Radio -> if (this@SpaceViewHolder.item.isSelected) R.drawable.ic_space_selected else R.drawable.ic_space_radio
            }
            setImageResource(imageResourceId)
        }
    }

    enum class CheckStyle {
        Tick,
        Radio
    }
}
