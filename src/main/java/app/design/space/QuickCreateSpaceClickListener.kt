/*
 * Starts a quick space creation from a create-space row. It logs an analytics event with the
 * config id and name, marks that config as being created so its row shows loading, and then runs
 * createSpace. If createSpace fails, the mark is cleared again.
 */
package app.design.space

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.ItemViewHolder
import app.ui.list.BaseViewHolder
import app.ui.list.ListItem
import listener.OnDesignCreateSpaceItemClickedListener

class QuickCreateSpaceClickListener(
    private val viewHolder: BaseViewHolder<out ListItem>,
    private val layout: ConstraintLayout,
    private val createSpaceListener: OnDesignCreateSpaceItemClickedListener,
    private val adapterItem: ItemViewHolder
): View.OnClickListener {
    override fun onClick(v: View?) {
        // A holder with no position is being removed, so its click is ignored.
        if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            // Making the row unclickable blocks repeat clicks while this creation runs.
            layout.isClickable = false
            // This cast throws ClassCastException unless the listener passed in is a
            // DesignFragment.
            val listener = createSpaceListener as DesignFragment
            val config = (adapterItem.currentItem as DesignCreateSpaceItem).original
            with(listener.analytics) {
                trackEvent("design_dashboard_clicked_quickCreate_space", mapOf(Pair("storyboard_config_id", config.id), Pair("storyboard_name", config.name)))
            }
            with(listener.viewModel) {
                // Set before createSpace starts, so the item factory's combine re-emits with this
                // row shown as loading.
                spaceCreateProgressProvider.setCreatingConfigId(config.id)
                runWithErrorHandling(onError = { spaceCreateProgressProvider.setCreatingConfigId(null) }) {
                    createSpace(config)
                }
            }
        }
    }
}
