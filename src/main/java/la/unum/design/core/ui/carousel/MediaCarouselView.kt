/*
 * Hosts a horizontal RecyclerView carousel of CarouselItem rows inside a manually inflated layout
 * whose overlays (animateView, fade, drag tooltip) sit on top of the list. Setting contents
 * submits items to the adapter; the default requestListener rewrites contents with each item's
 * load or error state. setDraggingEnabled attaches or detaches the reorder touch helper and then
 * plays a preview animation. In that animation the item's bitmap is scaled on animateView while
 * fade fades in, AnimateInCallback runs the completion action and fades fade out, and
 * HideAnimateViewAction restores the item. Both drag paths hide the tooltip and remove
 * scrollListener before anything else runs.
 */
package la.unum.design.core.ui.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import grid.delete.DismissCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.carousel.CarouselItem
import app.carousel.CarouselItemListener
import app.carousel.CarouselScrollListener
import app.carousel.DragCallbacks
import app.carousel.DragTooltipAction
import app.carousel.EmptyAction
import app.carousel.EmptyCallback
import app.carousel.EmptyIntPairAction
import app.carousel.LayoutSetupAction
import app.carousel.ItemRequestForwarder
import app.carousel.MediaItemAnimator
import app.carousel.MediaGridViewHolder
import connection.ConnectionState
import customtabs.ItemCarouselBinding
import la.unum.design.R
import la.unum.design.core.ui.preview.GridItemPreview
import la.unum.design.core.view.UnumRecyclerView
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import app.ui.list.ReorderTouchHelper
import logging.Logger2
import network.isRecoverableNetworkError

// first: root, second: animateView, third: drag tooltip (the preview in an item's binding),
// fourth: fade, fifth: list
internal val ItemCarouselBinding.animateView get() = second as ImageView
/**
 * Each accessor is an unchecked cast of a binding slot, so a slot holding another view type throws
 * ClassCastException on first access.
 */
internal val ItemCarouselBinding.detailView get() = third as View
internal val ItemCarouselBinding.fade get() = fourth as View
internal val ItemCarouselBinding.list get() = fifth as UnumRecyclerView

/**
 * Only the (Context, AttributeSet) constructor is declared, so the view is meant to be created by
 * layout inflation.
 */
class MediaCarouselView : FrameLayout {

    companion object {
        /**
         * First adapter position; the spacing decoration and the post-commit range refresh both
         * start from it.
         */
        private const val DEFAULT_INDEX = 0
    }

    // region View definition
    internal val binding: ItemCarouselBinding = run {
        // Runs as a property initializer, before the constructor body, so binding.list already
        // exists when the constructor configures it; root is inflated unattached and added
        // explicitly.
        val root = LayoutInflater.from(context).inflate(R.layout.view_media_carousel, this, false)
        addView(root)
        // id always holds the ID of the latest lookup, so the exception below names the first view
        // that was not found.
        var id = R.id.animateView
        val animateView = ViewBindings.findChildViewById<ImageView>(root, id)
        if (animateView != null) {
            id = R.id.dragTooltip
            val dragTooltip = ViewBindings.findChildViewById<TextView>(root, id)
            if (dragTooltip != null) {
                id = R.id.fade
                val fade = ViewBindings.findChildViewById<View>(root, id)
                if (fade != null) {
                    id = R.id.list
                    val list = ViewBindings.findChildViewById<UnumRecyclerView>(root, id)
                    if (list != null) {
                        return@run ItemCarouselBinding(root as FrameLayout, animateView, dragTooltip, fade, list)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Used both as edge padding and, halved with integer division, as the inter-item gap in
     * animateDragPreview's offsets.
     */
    internal var spacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_16)
    /**
     * While null, the contents setter skips the post-commit range refresh.
     */
    internal var spacingDecoration: SpacingItemDecoration? = null

    internal val layoutManager = DynamicLayoutManager(context, RecyclerView.HORIZONTAL)
    private val adapter = CarouselAdapter(ItemRequestForwarder(this))
    internal val snapHelper = PagerSnapHelper()
    private val interpolator = OvershootInterpolator()

    private var dragNDropEnabled = false
    private val itemTouchHelper = ReorderTouchHelper(DragCallbacks(this))
    internal val scrollListener = CarouselScrollListener(this)
    // endregion

    // region Listeners
    var requestListener: CarouselItemListener = ContentsUpdateListener()
    /**
     * These hooks are stored here and are not called by this class's own methods.
     */
    var startDragAndDropListener: () -> Unit = EmptyCallback
    var commitDragAndDropListener: () -> Unit = EmptyAction
    var swapListener: (colIndex: Int, rowIndex: Int) -> Unit = EmptyIntPairAction
    // endregion

    // region Custom views definition
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        // Installs the same layout manager and adapter instances that the fields above hold, so
        // calls on layoutManager describe the list's actual layout.
        binding.list.apply {
            layoutManager = this@MediaCarouselView.layoutManager
            adapter = this@MediaCarouselView.adapter
            itemAnimator = MediaItemAnimator()
        }
    }
    // endregion

    // region Read / Write properties
    var contents: List<CarouselItem>
        get() = adapter.items
        set(value) {
            // If the adapter already reports the new size right after submitting, no refresh is
            // scheduled. Otherwise a one-shot callback runs on commit. For example, growing from 3
            // to 4 items re-runs offsets for positions 0 to 3, so the old last item loses its edge
            // offset.
            adapter.submitItems(value)
            if (adapter.items.size == value.size) return
            adapter.onCommitted = onCommitted@{
                // Reset before doing anything else so the refresh runs once per size change, even
                // when the decoration check returns early.
                adapter.onCommitted = NoOpAction
                if (spacingDecoration == null) return@onCommitted
                adapter.notifyItemRangeChanged(DEFAULT_INDEX, value.size)
            }
        }

    fun setDraggingEnabled(enabled: Boolean) {
        // Attach the touch helper
        if (enabled) {
            // Passing null below detaches the helper from the list.
            itemTouchHelper.attachToRecyclerView(binding.list)
        } else {
            itemTouchHelper.attachToRecyclerView(null)
        }

        // Configure drag and drop
        setDragNDrop(enabled)
    }
    // endregion

    // region Public functions
    fun getMiddleViewHolder(): MediaGridViewHolder? {
        // Null when no child covers the list's horizontal centre.
        val middleView = getMiddleView() ?: return null
        // The adapter only creates `MediaGridViewHolder`; any other view type throws at creation.
        return binding.list.getChildViewHolder(middleView) as MediaGridViewHolder
    }

    // Asks to confirm dismissing the centred item; confirming goes to the hosting fragment's
    // DismissCallback, which removes it.
    fun showCurrentItemDismissDialog(message: String?) {
        // The positive button does nothing if the enclosing fragment does not implement
        // DismissCallback.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> (findFragment<Fragment>() as? DismissCallback)?.onDismiss() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
    // endregion

    // region Private functions
    private fun getMiddleView(): View? {
        val recyclerView = binding.list
        // For example, a list 1080 px wide gives 540, and a child spanning 500..900 is returned.
        val middleX = recyclerView.width / 2

        with(recyclerView) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childLeft = child.left
                val childRight = child.right

                // The range includes both ends, so a centre exactly on a shared edge returns the
                // earlier child in child order; a centre falling in a spacing gap yields null.
                if (middleX in childLeft..childRight) {
                    return child
                }
            }
        }

        return null
    }

    private fun setDragNDrop(value: Boolean) {
        dragNDropEnabled = value

        val recyclerView = binding.list

        recyclerView.removeOnScrollListener(scrollListener)

        // Hide drag tooltip
        binding.detailView.isVisible = false

        if (dragNDropEnabled) {
            // Pause the first visible item
            stopPlayingFirstVisible()

            // Get reference to first item
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            val holder = recyclerView.findViewHolderForAdapterPosition(firstVisible) as? MediaGridViewHolder
            val firstView = holder?.itemView ?: if (layoutManager.childCount > 0) layoutManager.getChildAt(0) else null

            // If there's nothing bound to the grid, the grid view is null
            if (firstView != null) {
                val reveal = DragTooltipAction(this, firstView, recyclerView, firstVisible)

                // Only a non-video item with a found holder gets the preview animation; a video
                // item or an unknown isVideo (null) runs the reveal action at once.
                if (holder != null && holder.boundItem?.isVideo == false) {
                    animateDragPreview(
                        itemView = firstView,
                        itemIndex = firstVisible,
                        gridItemViewHolder = holder,
                        enablingDrag = true,
                        reveal
                    )
                } else {
                    reveal.invoke()
                }
            } else {
                // Reached when the list has no laid-out children.
                Logger2.log("Couldn't configure drag and drop!")
            }
        } else { // Cancel edit state
            val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            val hide = LayoutSetupAction(this, recyclerView, firstVisible)
            val holder = recyclerView.findViewHolderForAdapterPosition(firstVisible) as? MediaGridViewHolder
            val firstView = holder?.itemView ?: if (layoutManager.childCount > 0) layoutManager.getChildAt(0) else null

            // If there's nothing bound to the grid, the grid view is null
            if (firstView != null && holder != null && holder.boundItem?.isVideo == false) {
                animateDragPreview(
                    itemView = firstView,
                    itemIndex = firstVisible,
                    gridItemViewHolder = holder,
                    enablingDrag = false,
                    hide
                )
            } else {
                hide.invoke()
            }
        }
    }

    private fun animateDragPreview(
        itemView: View,
        itemIndex: Int,
        gridItemViewHolder: MediaGridViewHolder,
        enablingDrag: Boolean,
        onComplete: () -> Unit
    ) {
        // Reset animation
        binding.fade.animate().cancel()
        // Cancels any running animations on both overlays so the new ones start from the values
        // set below.
        binding.animateView.animate().cancel()

        val scaleTarget = 1.6f

        val edgePadding = spacing.toFloat()

        // When enabling, width / 1.6 / width is 0.625 for any nonzero width; when disabling, the
        // scale is 1.6. For example, an 800 px item scales to 500 px when enabling.
        val finalScale = if (enablingDrag) itemView.width / scaleTarget / itemView.width else scaleTarget

        val scaledWidth = itemView.width * finalScale
        // With a 1080 px list and the 500 px example, freeSpace is 580; disabling scales to 1280
        // px, giving -200.
        val freeSpace = binding.list.width - scaledWidth

        // Capture item position
        val finalXOffset = when (itemIndex) {
            // For the first item with spacing 40, enabling gives -290 + 80 = -210, pulling the
            // preview toward the start. Disabling with freeSpace -200 gives 100 - 80 + 20 = 40. A
            // single-item list takes this branch.
            0 -> -freeSpace / 2f + if (enablingDrag) {
                2 * edgePadding
            } else {
                -2 * edgePadding + spacing / 2
            }
            else -> binding.list.adapter?.let { adapter ->
                if (itemIndex == adapter.itemCount - 1) {
                    // The last item mirrors the first; middle items, or a list without an adapter,
                    // get no horizontal shift.
                    freeSpace / 2f + if (enablingDrag) {
                        -2 * edgePadding
                    } else {
                        2 * edgePadding - spacing / 2
                    }
                } else {
                    0f
                }
            } ?: 0f
        }

        // Enabling moves the preview from 0 to the offset; disabling moves it from the offset back
        // to 0. Either way the scale animates from 1 to finalScale.
        val initXOffset = if (enablingDrag) 0f else finalXOffset
        val finalXOffset2 = if (enablingDrag) finalXOffset else 0f

        // Animate view
        binding.animateView.apply {
            scaleX = 1f
            scaleY = 1f

            layoutParams.width = itemView.width
            layoutParams.height = itemView.height

            // The overlay shows the holder's preview bitmap; a detailView that is not a
            // GridItemPreview throws ClassCastException here.
            setImageBitmap((gridItemViewHolder.binding.detailView as GridItemPreview).bitmap)
            translationX = initXOffset
            visibility = View.VISIBLE

            // The real item stays invisible until HideAnimateViewAction restores its alpha at the
            // end of the chain.
            itemView.alpha = 0f

            animate()
                .scaleX(finalScale)
                .scaleY(finalScale)
                .translationX(finalXOffset2)
                .withLayer()
                .setDuration(400L)
                .setInterpolator(interpolator)
                .start()
        }

        // Fade on top
        binding.fade.apply {
            // The fade-in takes 200 ms, so onComplete runs through AnimateInCallback while the 400
            // ms scale animation is still moving.
            visibility = View.VISIBLE
            alpha = 0f

            animate()
                .alpha(1f)
                .setDuration(200L)
                .withLayer()
                .setListener(
                    AnimationEndListener(
                        AnimateInCallback(onComplete, this@MediaCarouselView, binding.fade, itemView)
                    )
                )
                .start()
        }
    }

    internal fun fadeView(view: View, targetAlpha: Float, onComplete: () -> Unit) {
        // Setting the listener replaces any earlier listener on this view's animator.
        view.animate().alpha(targetAlpha).setDuration(200L).withLayer().setListener(
            AnimationEndListener(onComplete)
        ).start()
    }

    internal fun stopPlayingFirstVisible() {
        // If the installed layout manager is not a LinearLayoutManager, no playback is stopped.
        val linearLayoutManager = binding.list.layoutManager as? LinearLayoutManager
        linearLayoutManager?.let {
            stopPlayingAt(it.findFirstCompletelyVisibleItemPosition())
        }
    }

    internal fun stopPlayingAt(position: Int) {
        // Nothing happens if no MediaGridViewHolder is laid out at that position.
        val holder = binding.list.findViewHolderForLayoutPosition(position) as? MediaGridViewHolder
        (holder?.binding?.detailView as GridItemPreview?)?.setPlayingState(false)
    }
    // endregion

    // region Inner classes
    private class CarouselAdapter(val requestListener: CarouselItemListener) : DiffListAdapter<CarouselItem>() {
        /**
         * The view type must equal the item_carousel_media layout ID, otherwise creation throws.
         * Every holder receives the forwarder as its listener and InvalidPositionProvider as its
         * position source.
         */
        override val viewHolderFactory: (LayoutInflater, ViewGroup, Int) -> BaseViewHolder<out CarouselItem> = { layoutInflater, viewGroup, viewType ->
            when (viewType) {
                R.layout.item_carousel_media -> MediaGridViewHolder(ItemCarouselBinding.inflate(layoutInflater, viewGroup, false), requestListener, InvalidPositionProvider)
                else -> throw IllegalStateException("Unknown carousel item type")
            }
        }
    }

    /**
     * Adds edgeOffset + spacing on the outer side of the first and last items and spacing / 2
     * everywhere else. For example, spacing 40 with edgeOffset 24 gives the first item 64 on the
     * left and 20 on the right.
     */
    internal class SpacingItemDecoration(
        private val spacing: Int,
        private val edgeOffset: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Despite its name, this holds the last index, or -1 for an empty or missing adapter.
            val itemCount = (parent.adapter?.itemCount ?: 0) - 1

            val adapterPosition = parent.getChildAdapterPosition(view)

            when (adapterPosition) {
                // With one item, position 0 matches here first, so only the left edge offset is
                // applied.
                DEFAULT_INDEX -> outRect.set(edgeOffset + spacing, 0, spacing / 2, 0)
                itemCount -> outRect.set(spacing / 2, 0, edgeOffset + spacing, 0)
                else -> outRect.set(spacing / 2, 0, spacing / 2, 0)
            }
        }
    }

    /**
     * Each callback rebuilds contents through the setter, changing the state of every item whose
     * id matches, including duplicates, and keeping the others as they are.
     */
    private inner class ContentsUpdateListener : CarouselItemListener {

        override fun onItemLoaded(item: CarouselItem) {
            contents = contents.map {
                when (it.original.requireId() == item.original.requireId()) {
                    true -> it.copy(state = ConnectionState.OK)
                    false -> it
                }
            }
        }

        override fun onItemError(error: Throwable, item: CarouselItem) {
            contents = contents.map {
                when (it.original.requireId() == item.original.requireId()) {
                    true -> it.copy(
                        state = when (error.isRecoverableNetworkError()) {
                            true -> ConnectionState.Disconnected
                            false -> ConnectionState.Missing
                        }
                    )
                    false -> it
                }
            }
        }
    }
    // endregion
}
