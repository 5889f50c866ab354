/*
 * Adapter that turns each view type, a layout resource id, into the matching view holder. Unum and
 * Instagram cells use generated bindings. The header, broken and shift layouts are bound by hand:
 * each required child is looked up with ViewBindings.findChildViewById, and a NullPointerException
 * naming the first absent id is thrown. The grid cell holders share gridListener and
 * imageLoadListener, while the header's buttons go to addRowListener.
 */
package app.grid

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.SpaceItemBinding
import app.grid.addtospace.ItemViewHolder
import spacebuttons.AddSpaceButtonsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import la.unum.design.R

class GridSpaceAdapter(
        val gridListener: SpaceItemListener,
        val addRowListener: SpaceItemActions,
        val imageLoadListener: ImageLoadListener
) : DiffListAdapter<ListItem>() {

    /**
     * The factory@ label lets the header and broken branches return a holder from inside their
     * nested null checks.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> = factory@{ inflater, parent, viewType ->
        when (viewType) {
            R.layout.item_grid_space_unum -> SpaceItemBinding.inflate(inflater, parent, false)
                    .run { SpaceItemViewHolder(this, gridListener, imageLoadListener) }
            R.layout.item_grid_space_instagram -> ItemInstagramSpaceBinding.inflate(
                    inflater, parent, false
            ).run { AlbumGridViewHolder(this, gridListener, imageLoadListener) }
            R.layout.item_grid_space_header -> {
                val view = inflater.inflate(R.layout.item_grid_space_header, parent, false)
                // missingId always names the next view to look up, so the error reports the first
                // one not found: if add_collage exists but add_row does not, the message names
                // add_row.
                var missingId = R.id.add_collage
                val addCollage = ViewBindings.findChildViewById<Button>(view, R.id.add_collage)
                if (addCollage != null) {
                    missingId = R.id.add_row
                    val addRow = ViewBindings.findChildViewById<Button>(view, R.id.add_row)
                    if (addRow != null) {
                        // The header root must be a LinearLayout, and the broken and shift roots
                        // must be ConstraintLayouts, or these casts throw ClassCastException.
                        return@factory ItemViewHolder(
                                AddSpaceButtonsBinding(view as LinearLayout, addCollage, addRow),
                                addRowListener
                        )
                    }
                }
                throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            R.layout.item_grid_space_broken -> {
                val view = inflater.inflate(R.layout.item_grid_space_broken, parent, false)
                var missingId = R.id.container
                val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
                if (container != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        return@factory GridSpaceViewHolder(
                                ItemSpaceBrokenBinding(view as ConstraintLayout, container, icon)
                        )
                    }
                }
                throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            R.layout.item_grid_space_shift -> {
                val view = inflater.inflate(R.layout.item_grid_space_shift, parent, false)
                val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
                        ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.container)
                        )
                // The shift layout has a single required child, so a plain elvis throw replaces
                // the missingId tracking.
                GridSpaceViewHolder(ItemSpaceShiftBinding(view as ConstraintLayout, container))
            }
            else -> throw IllegalArgumentException("Unknown grid space item type!")
        }
    }
}
