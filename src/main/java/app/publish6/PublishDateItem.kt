/*
 * Date header row for the publish list, keyed by epoch millis.
 */
package app.publish6

import app.ui.list.ListItem
import java.time.Instant
import la.unum.design.R

data class PublishDateItem(val description: String?, val date: Instant) : ListItem {

	/**
	 * Fixed when the item is built, not re-evaluated later.
	 */
	val isPast = date.isBefore(Instant.now())

	override val itemId: Any? get() = this.date.toEpochMilli()

	override val itemType: Int get() = R.layout.item_publish_date
}
