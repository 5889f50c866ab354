/*
 * Scroll listener that acts when a drag starts: it turns off the playing state of the preview in
 * the first completely visible item. It queries the MediaScrollView given at construction, not the
 * RecyclerView passed to the callback.
 */
package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.MediaGridViewHolder
import la.unum.design.core.ui.mediaScrollView.MediaScrollView
import la.unum.design.core.ui.preview.GridItemPreview

class PlayingStateScrollListener(val scrollView: MediaScrollView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Stop playback of the first fully visible item once the user starts dragging
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (scrollView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                (scrollView.findViewHolderForLayoutPosition(layoutManager.findFirstCompletelyVisibleItemPosition()) as? MediaGridViewHolder)?.apply {
                    (binding?.third as GridItemPreview?)?.setPlayingState(false)
                }
            }
        }
    }
}
