package app.publish6

import la.unum.design.root.publish.list.PublishPostItem

/** Told when the more button of a scheduled post row is tapped. */
interface OnPublishMoreListener {
    fun onMoreClicked(item: PublishPostItem)
}
