/*
 * Horizontal carousel RecyclerView showing CarouselItem rows through its own ContentAdapter and a
 * DynamicLayoutManager. Assigning aspectRatio runs applyAspectRatio, which turns the fixed media
 * height and the ratio into an item width kept in currentHeight. It also reattaches the adapter
 * and scroll listener, toggles snapping and swaps the spacing decoration. View holders and the
 * layout manager read that width lazily. ContentRequestListener rewrites item states and resubmits
 * the list through contents.
 */
package la.unum.design.core.ui.mediaScrollView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselItem
import app.carousel.CarouselItemListener
import app.carousel.MediaGridViewHolder
import app.belletix.InstagramDataMapper
import app.resources.ResourceIds
import app.runtime.DispatchRunnable
import app.scroll.PlayingStateScrollListener
import app.scroll.RequestListenerAdapter
import connection.ConnectionState
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import customtabs.ItemCarouselBinding
import la.unum.design.R
import la.unum.design.core.ui.carousel.DynamicLayoutManager
import la.unum.design.core.view.UnumRecyclerView

class MediaScrollView(
    context: Context, attrs: AttributeSet? = null,
) : UnumRecyclerView(context, attrs, 0) {

    companion object {
        const val defaultValue = 0
    }


    private val pagerSnapHelper = PagerSnapHelper()
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val mediaHeight = context.resources.getDimensionPixelSize(R.dimen.horizontal_scroll_view_height)
    /**
     * Starts at mediaHeight; applyAspectRatio overwrites it with the computed item width, which
     * the adapter's sizeProvider and the layout manager read on each call.
     */
    private var currentHeight = mediaHeight
    private var spacingDecoration: SpacingDecoration? = null
    var grayColor: Int = 0
    private val adapter = createAdapter()
    private val layoutManager = DynamicLayoutManager(
        context,
        HORIZONTAL
    )

    private fun createAdapter(): ContentAdapter {
        return ContentAdapter(
            requestListener = RequestListenerAdapter(this),
            sizeProvider = { currentHeight }
        )
    }

    private val scrollListener = PlayingStateScrollListener(this)

    var centered: Boolean = false

    init {
        grayColor = context.getColor(R.color.grayE5)
        overScrollMode = OVER_SCROLL_NEVER

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, ResourceIds.styleAttrIds)

            // Attribute index 0 is read as centered, false when absent.
            this.centered = styledAttributes.getBoolean(0, false)

            styledAttributes.recycle()
        }
        setLayoutManager(layoutManager)
        setAdapter(adapter)
        post(DispatchRunnable(this))
    }

    /**
     * The initial "1:1" bypasses the setter, so applyAspectRatio first runs only when this
     * property is assigned.
     */
    var aspectRatio = "1:1"
        set(value) {
            field = value
            applyAspectRatio(this)
        }

    fun applyAspectRatio(rv: UnumRecyclerView) {
        layoutManager.sizeProvider = object : DynamicLayoutManager.SizeProvider {
            override val width: Int?
                get() = currentHeight

            override val height: Int?
                get() = mediaHeight

            override val topMargin: Int?
                get() = null
        }

        rv.removeOnScrollListener(scrollListener)

        rv.adapter = adapter

        rv.addOnScrollListener(scrollListener)

        // Passing null detaches the helper, so snapping is on only while centered.
        pagerSnapHelper.attachToRecyclerView(if (centered) rv else null)

        val width = rv.width

        spacingDecoration?.let {
            rv.removeItemDecoration(it)
        }

        // "16:9" gives about 1.78, so a 400 px mediaHeight yields width 711; a string without ':'
        // gives ratio 1, and a non-numeric side throws NumberFormatException.
        val sides = aspectRatio.split(':')
        val ratio = sides.first().toFloat() / sides.last().toFloat()

        val width1 = (mediaHeight * ratio).toInt()
        currentHeight = width1

        // When centered, a 1080 px view with 711 px items gets (1080 - 711) / 2 = 184 on the outer
        // edges; otherwise the edge inset equals itemSpacing.
        val start = if (centered) (width - width1) / 2 else itemSpacing
        val decoration = SpacingDecoration(
            spacing = itemSpacing,
            edgeSpacing = start,

            )
        rv.addItemDecoration(decoration)

        spacingDecoration = decoration
    }

    /**
     * Neighbours each get half the spacing, so each gap totals spacing, while outer sides get
     * edgeSpacing. With spacing 8 and edgeSpacing 184, the first item gets 184 left and 4 right,
     * middle items 4 and 4, and the last 4 and 184. A lone item takes the first branch, so its
     * right side gets 4.
     */
    class SpacingDecoration(
        private val spacing: Int,
        private val edgeSpacing: Int
    ) : ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter

            val size = adapter?.itemCount ?: 0

            val position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                outRect.set(edgeSpacing, 0, spacing / 2, 0)

            } else if (position == size - 1) {
                outRect.set(spacing / 2, 0, edgeSpacing, 0)

            } else {
                outRect.set(spacing / 2, 0, spacing / 2, 0)

            }
        }
    }

    /**
     * Returns the first attached child whose left..right range, bounds included, holds the
     * horizontal center; a center inside a decoration gap yields null.
     */
    private val middleView: View?
        get() {
            val center = width / 2

            val childCount = childCount

            for (i in 0 until childCount) {
                val child = this.getChildAt(i)

                val start = child.left

                val end = child.right

                if (start <= center && center <= end) {
                    return child
                }
            }
            return null
        }

    val middleViewHolder: MediaGridViewHolder?
        get() {
            val view = middleView

            return if (view == null) {
                null
            } else {
                // The cast holds because ContentAdapter's factory builds only MediaGridViewHolder.
                getChildViewHolder(view) as MediaGridViewHolder
            }
        }

    var contents: List<CarouselItem>
        get() = adapter.items
        set(value) {
            adapter.submitItems(value)

            // On a size mismatch right after submitting, a one-shot onCommitted is installed. It
            // resets itself to EmptyAction, then, if a decoration exists, rebinds all rows so
            // their offsets are recomputed and the edge insets follow the new count.
            if (adapter.items.size != value.size) {
                adapter.onCommitted = {
                    adapter.onCommitted = EmptyAction

                    spacingDecoration?.let {
                        adapter.notifyItemRangeChanged(0, value.size)
                    }
                }
            }
        }
    var requestListener: CarouselItemListener = ContentRequestListener()

    /**
     * Matches by original.requireId(), updating every item that shares the id, and resubmits the
     * mapped list through the contents setter.
     */
    inner class ContentRequestListener : CarouselItemListener {
        override fun onItemLoaded(content: CarouselItem) {
            val newContents = contents.map { item ->
                if (item.original.requireId() == content.original.requireId())
                    item.copy(state = ConnectionState.OK)
                else item
            }

            contents = newContents
        }

        override fun onItemError(throwable: Throwable, content: CarouselItem) {
            val newContents = contents.map { item ->
                if (item.original.requireId() == content.original.requireId())
                    // Recoverable network errors, as judged by InstagramDataMapper, mark the item
                    // Disconnected; any other throwable marks it Missing.
                    item.copy(state = if (with(InstagramDataMapper) { throwable.isRecoverableNetworkError() }) ConnectionState.Disconnected else ConnectionState.Missing)
                else item
            }

            contents = newContents
        }
    }

    class ContentAdapter(
        private val requestListener: CarouselItemListener,
        private val sizeProvider: () -> Int
    ) : DiffListAdapter<CarouselItem>() {

        /**
         * Only R.layout.item_carousel_media is handled; other types throw IllegalStateException.
         * Holders get the shared listener and the sizeProvider lambda.
         */
        override val viewHolderFactory: (inflater: LayoutInflater, parent: ViewGroup, type: Int) -> BaseViewHolder<out CarouselItem> =
            { inflater, parent, type ->
                when (type) {
                    R.layout.item_carousel_media ->
                        MediaGridViewHolder(
                            ItemCarouselBinding.inflate(inflater, parent, false),
                            requestListener, sizeProvider
                        )
                    else -> error("Unknown carousel item type")
                }
            }
    }
}
