package app.publishpost

import la.unum.design.root.publish.list.PublishPostItem

/** Told when a scheduled post row of the publish list is tapped. */
interface OnPostClickedListener {
    fun onPostClicked(item: PublishPostItem)
}
