package app.grid

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.design.space.DesignFragment
import app.ui.list.BaseViewHolder
import listener.OnDesignTryLayoutListener
import la.unum.design.R

/**
 * The try-more-layouts row of the design dashboard: reports the tap to the dashboard's analytics
 * and opens the add-space screen; taps on a holder no longer in the adapter are dropped.
 */
class TryMoreLayoutsClickListener(
    private val viewHolder: BaseViewHolder<*>,
    private val listener: OnDesignTryLayoutListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        (listener as DesignFragment).analytics.trackEvent("design_dashboard_clicked_try_more_layouts", emptyMap())
        // The other layouts are offered on the add-space screen.
        listener.findNavController().navigate(R.id.add_space)
    }
}
