/*
 * Handles a tap on an account row by going through the listener cast to the switch fragment to
 * reach its view model, analytics and navigation. An account with an active subscription is stored
 * as selected, a dismissed event is sent, the change is logged and the screen closes. An account
 * without one opens the paywall for that account id instead.
 */
package app.business.accounts

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder
import la.unum.design.root.business.SwitchBusinessAccountFragment

class BusinessAccountClickListener(
    private val holder: BaseViewHolder<*>,
    private val listener: BusinessAccountSelectListener,
    private val item: ItemViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // NO_POSITION means the holder is no longer bound to an adapter position, so a late tap
        // during removal or rebinding is ignored.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val currentItem: BusinessAccountItem = item.currentItem as BusinessAccountItem
            // The only listener implementation is the switch fragment.
            val owner = listener as SwitchBusinessAccountFragment
            if (currentItem.isSubscriptionActive) {
                val viewModel: SwitchBusinessAccountViewModel = owner.viewModel
                // The account is stored before the dismissed event and the navigation up, so the
                // selection is already in place when the screen closes.
                viewModel.setSelectedAccountUseCase.selectAccount(currentItem.account)
                viewModel.update(viewModel.events, SwitchBusinessAccountViewModel.Event.Dismissed)
                owner.analytics.trackEvent("changed_team", mapOf("group_id" to currentItem.account.id))
                owner.findNavController().navigateUp()
            } else {
                val viewModel: SwitchBusinessAccountViewModel = owner.viewModel
                viewModel.onOpenPaywall(currentItem.account.id)
            }
        }
    }
}
