/*
 * Handles a tap on an existing BelleTix account row by connecting that account to the space named
 * in the fragment's navigation arguments. The item comes from itemRef, and the connect call runs
 * inside the view model's error-handling wrapper, which passes failures to a retry handler.
 */
package app.belletix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountItem

class BelleTixAccountClickListener(
    private val holder: BaseViewHolder<*>,
    private val fragment: OnConnectClickListener,
    private val itemRef: ItemViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // NO_POSITION means the holder is no longer bound to an adapter position, so taps arriving
        // during removal or rebinding are ignored.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            val item = itemRef.currentItem as BelleTixAccountItem
            val accountFragment = fragment as BelleTixAccountFragment
            accountFragment.analytics.trackEvent("design_associateAccount_selected_existing_account", null)
            accountFragment.viewModel.run {
                runWithErrorHandling(onError = OnRetryHandler(this)) {
                    ConnectWithSpaceCoroutine(
                        this@run, accountFragment.navArgs.spaceId, item
                    )()
                }
            }
        }
    }
}
