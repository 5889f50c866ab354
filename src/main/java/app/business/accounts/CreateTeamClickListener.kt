/*
 * Handles a tap on the create team row. While the holder still has an adapter position, it logs
 * the click and asks the switch fragment's view model to start team creation.
 */
package app.business.accounts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseViewHolder
import la.unum.design.root.business.SwitchBusinessAccountFragment

class CreateTeamClickListener(
    private val holder: BaseViewHolder<*>,
    private val listener: OnAddBusinessAccountClickListener,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps on a holder without an adapter position are ignored.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // The only listener implementation is the switch fragment.
            val owner = listener as SwitchBusinessAccountFragment
            owner.analytics.trackEvent("clicked_create_team", null)
            val viewModel: SwitchBusinessAccountViewModel = owner.viewModel
            viewModel.onCreateTeamClicked()
        }
    }
}
