/*
 * Supplies the view holders for a list of space choices. Each item reports a layout resource id as
 * its itemType, and the factory inflates that layout and looks up its child views by hand to build
 * the binding. The header layout produces a SocialViewHolder. The space layout produces a
 * SpaceViewHolder that shares the adapter's listener and check style.
 */
package spaces

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.StateLayoutBinding
import app.social.items.SocialViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import com.google.android.material.imageview.ShapeableImageView
import la.unum.design.R

class SpaceAdapter(
    private val spaceListener: SpaceSelectListener,
    private val style: SpaceViewHolder.CheckStyle
) : DiffListAdapter<ListItem>() {

    /**
     * viewType is the layout id returned by the item's itemType, so the same resource ids serve as
     * both the type key and the layout to inflate.
     */
    override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<ListItem> =
        { inflater, parent, viewType ->
            when (viewType) {
                R.layout.item_create_space_header -> {
                    val view = inflater.inflate(R.layout.item_create_space_header, parent, false)
                    // findChildViewById returns null when the id is absent, and missingView then
                    // throws instead of building a half-wired binding.
                    val header = ViewBindings.findChildViewById<TextView>(view, R.id.header)
                        ?: missingView(view, R.id.header)
                    val headerSecondary = ViewBindings.findChildViewById<TextView>(view, R.id.header_secondary)
                        ?: missingView(view, R.id.header_secondary)
                    // The layout's root must be a ConstraintLayout; any other root makes this cast
                    // throw ClassCastException.
                    SocialViewHolder(StateLayoutBinding(view as ConstraintLayout, header, headerSecondary, 1))
                }
                R.layout.item_create_space -> {
                    val view = inflater.inflate(R.layout.item_create_space, parent, false)
                    val avatar = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.avatar)
                        ?: missingView(view, R.id.avatar)
                    val checkmark = ViewBindings.findChildViewById<ImageView>(view, R.id.checkmark)
                        ?: missingView(view, R.id.checkmark)
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                        ?: missingView(view, R.id.subtitle)
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        ?: missingView(view, R.id.title)
                    // Each space row gets the adapter's own listener and style, so every row
                    // reacts and draws its checkmark the same way.
                    SpaceViewHolder(
                        ItemCreateSpaceBinding(view as ConstraintLayout, avatar, checkmark, subtitle, title),
                        spaceListener,
                        style
                    )
                }
                else -> error("Unknown space group  item type")
            }
        }

    /**
     * The return type is Nothing, so a call can sit on the right of ?: and leave the looked-up
     * view non-null. The message names the resource in "package:type/entry" form.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
