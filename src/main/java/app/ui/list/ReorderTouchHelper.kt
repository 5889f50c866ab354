/*
 * Enables drag-to-reorder in a RecyclerView with swiping turned off, and forwards drag starts,
 * moves and ends to a ReorderCallback. Items that the callback marks as not movable can neither be
 * picked up nor dropped onto. The last reported move is remembered so that a repeated onMove for
 * the same pair is ignored, and this memory resets when the drag goes idle.
 */
package app.ui.list

import timber.log.Timber
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class ReorderTouchHelper(
    val adapter: ReorderCallback,
) : ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
) {

    private var lastFromPosition = -1
    private var lastToPosition = -1

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // A holder without a valid adapter position returns zero flags, so it cannot be dragged.
        return if (viewHolder.adapterPosition != RecyclerView.NO_POSITION &&
            adapter.isMovable(viewHolder.adapterPosition)
        ) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return if (target.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.isMovable(target.adapterPosition)
        } else {
            false
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Ignore a repeated callback for the same move
        if (from == lastFromPosition && to == lastToPosition) return false

        // Returning true tells ItemTouchHelper the item now sits at the target position, so
        // onItemMoved is expected to update the adapter to match.
        adapter.onItemMoved(from, to)
        Timber.d("Item moving from $from to $to")
        lastFromPosition = from
        lastToPosition = to

        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Resetting to -1, which no real position equals, lets a later drag repeat the
                // same move pair.
                lastFromPosition = -1
                lastToPosition = -1
                adapter.onDragEnded()
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                adapter.onDragStarted()
            }
            else -> return
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }
}) {
    interface ReorderCallback {
        fun onItemMoved(from: Int, to: Int)
        fun onDragStarted() {}
        fun onDragEnded()
        fun isMovable(position: Int): Boolean
    }
}
