/*
 * Applies a SelectionResult to the fragment's bottom bar and action mode. Button visibilities are
 * set first, then the visible icons get equal margins, shrunk when they don't fit, either at once
 * or after the bar's next layout. Last, an existing actionMode is finished for the default menu or
 * started and refreshed.
 */
package app.grid2

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import app.flow.filterChildViews
import app.selection.SelectionResult
import la.unum.design.R
import la.unum.design.grid.view.GridSpaceFragment

internal class UpdateActionButtonsLambda(val fragment: GridSpaceFragment) : (SelectionResult) -> Unit {
    override fun invoke(selection: SelectionResult) {
        val fragmentBinding = fragment.binding
        val binding = fragmentBinding.bottomNavigation
        val actionMenuViews = listOf(
            binding.actionAdd, // default action menu
            binding.actionColor, // default action menu
            binding.actionHide, // default action menu
            binding.actionShift, // default action menu
            binding.actionMore, // default action menu
        )
        // GONE, unlike INVISIBLE, frees the buttons' space in the bar before the margins are
        // worked out.
        val visibility = if (selection.isDefaultMenuEnabled) View.VISIBLE else View.GONE
        actionMenuViews.forEach { it.visibility = visibility }
        binding.actionReplace.visibility = if (selection.showReplaceIcon) View.VISIBLE else View.GONE
        binding.actionDelete.visibility = if (selection.showDeleteIcon) View.VISIBLE else View.GONE
        binding.actionSwap.visibility = if (selection.showSwapIcon) View.VISIBLE else View.GONE
        binding.actionPreview.visibility = if (selection.showPreviewIcon) View.VISIBLE else View.GONE
        binding.actionEdit.visibility = if (selection.showEditIcon) View.VISIBLE else View.GONE
        binding.actionShare.visibility = if (selection.showShareIcon) View.VISIBLE else View.GONE
        binding.actionCreateAlbum.visibility = if (selection.showCreateAlbumIcon) View.VISIBLE else View.GONE

        // Margins need real measured widths, so they are set now only when the bar is laid out
        // with no layout pending; otherwise the same computation waits for the next layout.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val margins = fragment.resources.getDimensionPixelSize(R.dimen.spacing_16)
            val toolbarIcons = binding.root.filterChildViews(IsVisibleFilter.instance)
            // Width the icons need at the default margin on both sides; with three 48px icons and
            // margins of 16 that is 3*(48+32) = 240.
            val count = toolbarIcons.sumOf { it.measuredWidth + margins * 2 }
            // Spare width per margin slot, two per icon; a 200px bar with that 240 gives
            // (200-240)/6 = -6, as integer division truncates toward zero.
            val gap = (binding.root.width - count) / (toolbarIcons.size * 2)
            // shrink the margins when the icons don't fit into the bar
            val newMargin = if (gap >= 0) margins else margins.plus(gap)
            // In that example every icon's margins become 16 + (-6) = 10.
            toolbarIcons.forEach {
                // Params are rewritten only when both margins differ from newMargin; an icon with
                // either side already matching is skipped.
                if (it.marginStart != newMargin && it.marginEnd != newMargin) {
                    val lp = it.layoutParams as LinearLayout.LayoutParams
                    lp.marginEnd = newMargin
                    lp.marginStart = newMargin
                    // Reassigning layoutParams makes the view request a new layout with the new
                    // margins.
                    it.layoutParams = lp
                }
            }
        } else {
            // One-shot listener that runs the same margin computation once the bar has its new
            // size.
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so it fires only once, not again on the layout its own margin
                    // change causes.
                    binding.root.removeOnLayoutChangeListener(this)
                    val margins = fragment.resources.getDimensionPixelSize(R.dimen.spacing_16)
                    val toolbarIcons = binding.root.filterChildViews(IsVisibleFilter.instance)
                    val count = toolbarIcons.sumOf { it.measuredWidth + margins * 2 }
                    val gap = (binding.root.width - count) / (toolbarIcons.size * 2)
                    val newMargin = if (gap >= 0) margins else margins.plus(gap)
                    toolbarIcons.forEach {
                        if (it.marginStart != newMargin && it.marginEnd != newMargin) {
                            (it.layoutParams as LinearLayout.LayoutParams).apply {
                                marginEnd = newMargin
                                marginStart = newMargin
                            }
                            // The params are changed in place, so requestLayout is needed for the
                            // margins to take effect.
                            it.requestLayout()
                        }
                    }
                }
            })
        }

        val actionMode = fragment.actionMode
        if (actionMode != null) {
            // The default menu means no contextual mode, so it is finished; otherwise it is
            // started if needed and updated.
            if (selection.isDefaultMenuEnabled) {
                actionMode.finishActionMode()
            } else {
                // Started only when the inner actionMode is null; the safe calls below still cover
                // it staying null.
                if (actionMode.actionMode == null) {
                    fragmentBinding.toolbar.startActionMode(actionMode)
                }
                val title = selection.count
                // The action_mode_title string is formatted with the selection count, so a count
                // of 3 fills its placeholder with 3.
                actionMode.actionMode?.title = actionMode.context.getString(R.string.action_mode_title, title)
                val isEnabled = selection.showShareIcon
                // The share item follows the same showShareIcon flag as the bar's share button.
                actionMode.actionMode?.menu?.findItem(R.id.action_share)?.isVisible = isEnabled
            }
        }
    }
}
