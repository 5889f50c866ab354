package app.grid

import android.view.View
import app.design.space.DesignFragment
import app.ui.list.BaseViewHolder
import listener.OnDesignTryLayoutListener

/**
 * The try-more-layouts row of the design dashboard: reports the tap to the dashboard's analytics;
 * taps on a holder no longer in the adapter are dropped.
 */
class TryMoreLayoutsClickListener(
    private val viewHolder: BaseViewHolder<*>,
    private val listener: OnDesignTryLayoutListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.adapterPosition == -1) return
        (listener as DesignFragment).analytics.trackEvent("design_dashboard_clicked_try_more_layouts", emptyMap())
    }
}
