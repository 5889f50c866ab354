/*
 * Builds view holders for the publish list, choosing by view type, which is the layout resource id
 * that items report as itemType. For each layout it inflates the view, looks up every required
 * child by id and fails fast if one is absent, then wraps the views in a binding. Post rows also
 * get the click and more listeners passed to the constructor.
 */
package app.publish6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.StateLayoutBinding as ItemPublishDateBinding
import app.grid.GridSpaceViewHolder
import app.postbinding.ItemPublishPostBinding
import app.publishpost.OnPostClickedListener
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ListItem
import la.unum.design.R

class PublishItemsDelegate(
	val moreListener: OnPublishMoreListener,
	val clickedListener: OnPostClickedListener
) : DiffListAdapter<ListItem>() {

	override val viewHolderFactory: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> BaseViewHolder<out ListItem> = { inflater, parent, viewType ->
		when (viewType) {
			R.layout.item_publish_date -> {
				// The parent only supplies layout params; the view is not attached here.
				val view = inflater.inflate(R.layout.item_publish_date, parent, false)
				// Views are looked up in layout order; the first missing one is reported
				val bigDate = ViewBindings.findChildViewById<View>(view, R.id.big_date) as TextView?
					?: throw missingView(view, R.id.big_date)
				val smallDate = ViewBindings.findChildViewById<View>(view, R.id.small_date) as TextView?
					?: throw missingView(view, R.id.small_date)
				// The date layout's root must be a ConstraintLayout, or this cast throws.
				GridSpaceViewHolder(ItemPublishDateBinding(view as ConstraintLayout, bigDate, smallDate, 0))
			}
			R.layout.item_publish_post -> {
				val view = inflater.inflate(R.layout.item_publish_post, parent, false)
				val more = ViewBindings.findChildViewById<View>(view, R.id.more) as ImageView?
					?: throw missingView(view, R.id.more)
				val subtitle = ViewBindings.findChildViewById<View>(view, R.id.subtitle) as TextView?
					?: throw missingView(view, R.id.subtitle)
				val thumbnail = ViewBindings.findChildViewById<View>(view, R.id.thumbnail) as ImageView?
					?: throw missingView(view, R.id.thumbnail)
				val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
					?: throw missingView(view, R.id.title)
				val warning = ViewBindings.findChildViewById<View>(view, R.id.warning) as TextView?
					?: throw missingView(view, R.id.warning)
				// Every post holder gets the same two listener instances.
				PublishPostViewHolder(
					ItemPublishPostBinding(view as ConstraintLayout, more, subtitle, thumbnail, title, warning),
					clickedListener,
					moreListener
				)
			}
			else -> throw IllegalStateException("Unknown publish item type")
		}
	}
}

/**
 * Only builds the exception for a missing child, naming the id by its resource name; callers throw
 * it.
 */
private fun missingView(view: View, id: Int) =
	NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
