package app.grid

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs a check on the RecyclerView's children after scrolling stops or adapter changes are laid
 * out.
 */
class ScrollSettleWatcher : RecyclerView.OnScrollListener() {

    /**
     * Each call registers a new scroll listener and adapter observer, and none are removed here.
     * If the adapter is null now, only scroll events trigger the check.
     */
    fun watchUntilSettled(
        view: RecyclerView,
        condition: (List<RecyclerView.ViewHolder>) -> Boolean,
        onSettled: (Boolean) -> Unit
    ) {
        // All listeners share this one task, so removeCallbacks on it collapses triggers from any
        // source into a single pending run.
        val task = ScrollSettleTask(
            watcher = this@ScrollSettleWatcher,
            view = view,
            condition = condition,
            onSettled = onSettled
        )
        // The task always runs on the main thread, where RecyclerView state may be read.
        val handler = Handler(Looper.getMainLooper())
        view.addOnScrollListener(
            ScrollDebounceListener(
                handler = handler,
                runnable = task
            )
        )
        view.adapter?.registerAdapterDataObserver(
            AdapterChangeDebouncer(
                view = view,
                handler = handler,
                runnable = task
            )
        )
    }

    // Re-posts the task on every scroll event so only the latest pending run remains.
    class ScrollDebounceListener(
        private val handler: Handler,
        private val runnable: Runnable
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Removing before posting keeps at most one run queued, however many scroll events
            // arrive.
            handler.removeCallbacks(runnable)
            handler.post(runnable)
        }

        /**
         * State changes also re-post, so a check runs when a fling reaches idle.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            handler.removeCallbacks(runnable)
            handler.post(runnable)
        }
    }

    // After an adapter change, waits for the next layout pass before re-posting the task.
    class AdapterChangeDebouncer(
        private val view: RecyclerView,
        private val handler: Handler,
        private val runnable: Runnable
    ) : RecyclerView.AdapterDataObserver() {
        /**
         * Only range notifications are handled. A plain notifyDataSetChanged goes to onChanged,
         * which keeps the default no-op. Each notification adds its own one-shot layout listener.
         * Several before one layout pass still yield one run.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            view.addOnLayoutChangeListener(
                RangeChangedLayoutListener(
                    handler = handler,
                    runnable = runnable
                )
            )
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            view.addOnLayoutChangeListener(
                RangeInsertedLayoutListener(
                    handler = handler,
                    runnable = runnable
                )
            )
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            view.addOnLayoutChangeListener(
                RangeRemovedLayoutListener(
                    handler = handler,
                    runnable = runnable
                )
            )
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            view.addOnLayoutChangeListener(
                RangeMovedLayoutListener(
                    handler = handler,
                    runnable = runnable
                )
            )
        }

        class RangeChangedLayoutListener(
            private val handler: Handler,
            private val runnable: Runnable
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself so it fires only for the first layout after the change.
                view.removeOnLayoutChangeListener(this)
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
        }

        /**
         * Same one-shot behaviour as RangeChangedLayoutListener, for inserted rows.
         */
        class RangeInsertedLayoutListener(
            private val handler: Handler,
            private val runnable: Runnable
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
        }

        /**
         * Same one-shot behaviour, for removed rows.
         */
        class RangeRemovedLayoutListener(
            private val handler: Handler,
            private val runnable: Runnable
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
        }

        /**
         * Same one-shot behaviour, for moved rows.
         */
        class RangeMovedLayoutListener(
            private val handler: Handler,
            private val runnable: Runnable
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
        }
    }
}
