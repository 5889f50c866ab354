/*
 * Routes a view click to one grid screen action, chosen by the integer code given at construction
 * and matched against the companion constants. Most branches work through the fragment's view
 * model: they post ViewEvent values to its events flow, call its action methods (some wrapped in
 * runWithErrorHandling), or change the hidden-items state providers. Several branches also send
 * analytics events. Any code not matched by an earlier branch, including Shift, falls through to
 * the final branch, which shifts the space.
 */
package app.grid2

import android.os.Bundle
import android.view.View
import app.flow.getFragmentClassName
import app.flow.showDialogSafely
import logging.Logger2
import app.grid2.GridSpaceViewModel.ViewEvent
import app.publish.PublishInfo
import kotlinx.coroutines.flow.MutableStateFlow
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import la.unum.design.core.extension.navigateToId
import la.unum.design.grid.view.GridSpaceFragment

class GridClickListener(
    private val fragment: GridSpaceFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Action codes for the constructor. Shift has no branch of its own, so it and any unknown
     * value reach the else branch of onClick.
     */
    companion object {
        const val Add = 0
        const val More = 1
        const val Preview = 2
        const val ReplaceMedia = 3
        const val ShareMultipleGrid = 4
        const val DeleteMedia = 5
        const val SwapSpace = 6
        const val Edit = 7
        const val CreateAlbum = 8
        const val ChooseAccountToConnect = 9
        const val NavigateToBelleTix = 10

        const val ScrollToFeed = 11
        const val ExitHideMode = 12
        const val ColorMap = 13

        const val ToggleHideMode = 14
        const val ImportMedia = 15

        const val Shift = 16

    }

    override fun onClick(p0: View?) {
        when (action) {
            Add -> {
                fragment.onAddClicked()
            }

            More -> {
                // Shows a new MoreBottomSheet in the child fragment manager, tagged with its
                // fragment class name.
                MoreBottomSheet()
                    .run {
                        showDialogSafely(
                            fragment.childFragmentManager,
                            MoreBottomSheet::class.getFragmentClassName()
                        )
                    }
            }

            Preview -> {
                val viewModel = fragment.viewModel
                // Previews the first selected item whose canBeShared is true. If none qualifies,
                // including when nothing is selected, an error is logged and GridLoadFailed is
                // posted instead.
                viewModel.gridItemSelectionProvider.currentState().firstOrNull { it.canBeShared }
                    ?.run {
                        viewModel.update(viewModel.events, ViewEvent.PreviewMedia(this))
                    }
                    ?: run {
                        Logger2.error("Failed to preview item")
                        viewModel.update(viewModel.events, ViewEvent.GridLoadFailed)
                    }
            }

            ReplaceMedia -> {
                val viewModel = fragment.viewModel
                // A null first selected item makes this comparison false, so an empty selection
                // takes the media branch below.
                if (viewModel.getFirstSelectedItem()?.itemType == Type.PLACEHOLDER) {
                    //Log the analytics event
                    viewModel.analytics.trackEvent(
                        "clicked grid replace",
                        mapOf("replace_type" to "placeholder")
                    )
                    viewModel.update(viewModel.events, ViewEvent.ShowEmptyState)
                } else {
                    //Log the analytics event
                    viewModel.analytics.trackEvent(
                        "clicked grid replace",
                        mapOf("replace_type" to "media")
                    )

                    // True when there is no first item or it has no publish info; otherwise true
                    // only for a draft. For example, an item with status DraftStatus gives true,
                    // and any other status gives false.
                    val shouldShowScheduleView =
                        viewModel.getFirstSelectedItem()?.publishInfo?.let {
                            it.status == PublishInfo.PublishStatus.DraftStatus
                        } ?: true

                    viewModel.update(
                        viewModel.events,
                        ViewEvent.ReplaceMedia(
                            isAnyTypeAllowed = shouldShowScheduleView
                        )
                    )
                }
            }

            ShareMultipleGrid -> {
                val viewModel = fragment.viewModel
                viewModel.getShareableItems(viewModel.gridItemSelectionProvider.currentState())
                    .apply {
                        // Shareable items are sorted with ItemRankComparator before being posted;
                        // an empty result logs an error and posts GridLoadFailed.
                        if (size > 0) {
                            viewModel.update(
                                viewModel.events,
                                ViewEvent.ShareItem(
                                    items = sortedWith(ItemRankComparator())
                                )
                            )
                        } else {
                            Logger2.error("Failed to share item")
                            viewModel.update(viewModel.events, ViewEvent.GridLoadFailed)
                        }
                    }
            }

            DeleteMedia -> {
                val viewModel = fragment.viewModel
                val items = viewModel.getSelectedItems()

                //Log the analytics event
                viewModel.analytics.trackEvent(
                    "clicked grid delete",
                    mapOf("media_count" to items.size)
                )

                // Delete directly if the selected items are placeholders or empty albums
                if (items.all {
                        // all returns true for an empty list, so an empty selection also goes
                        // straight to deleteItem.
                        it.itemType == Type.PLACEHOLDER ||
                            (it.itemType == Type.ALBUM && it.albumItems.isEmpty())
                    }
                ) {
                    viewModel.deleteItem()
                    // Returns early so the DeleteMedia event below is not posted for this case.
                    return
                }

                viewModel.update(viewModel.events, ViewEvent.DeleteMedia(items))
            }

            SwapSpace -> {
                with(fragment.viewModel) {
                    // SwapSpace, Edit, ScrollToFeed and the fallback branch run their view model
                    // calls through runWithErrorHandling.
                    runWithErrorHandling { onSwap() }
                }
            }

            Edit -> {
                with(fragment.viewModel) {
                    runWithErrorHandling { onEditClicked() }
                }
            }

            CreateAlbum -> {
                with(fragment.viewModel) {
                    getSelectedItems()
                        .run {
                            // CreateAlbum is posted only when no selected item is a placeholder;
                            // otherwise the click does nothing. An empty selection contains no
                            // placeholder, so it still posts the event.
                            if (!any { it.itemType == Type.PLACEHOLDER }) {
                                events.update(ViewEvent.CreateAlbum(this))
                            }
                        }
                }
            }

            ChooseAccountToConnect -> {
                fragment.analytics.trackEvent("design_clicked_associate_social_account", null)
                fragment.viewModel.connectWithInstagram()
            }

            NavigateToBelleTix -> {
                with(fragment.viewModel) {
                    // The selected space id and the current Instagram warning's integration go
                    // into the navigation bundle under the keys spaceId and integration.
                    val spaceId = selectedSpaceId
                    val integration = instagramWarning.value.integration
                    fragment.navigateToId(
                        R.id.grid_space_to_connect_instagram,
                        Bundle().apply {
                            putString("spaceId", spaceId)
                            putParcelable("integration", integration)
                        }
                    )
                }
            }

            ScrollToFeed -> {
                with(fragment.viewModel) {
                    runWithErrorHandling { onJumpToFeedClicked() }
                    fragment.analytics.trackEvent("clicked_scroll_to_feed", null)
                }
            }

            ExitHideMode -> {
                with(fragment.viewModel) {
                    // Turns the hide flag off and empties the hidden-items list, writing through a
                    // cast of the provider's state to MutableStateFlow.
                    hiddenNordeBexItemsStateProvider.state.value = false
                    (hiddenNordeBexItemsProvider.state as MutableStateFlow<List<NordeBexItem>>).value = emptyList()
                }
            }

            ColorMap -> {
                with(fragment.viewModel) {
                    // Disables the clicked view before onColorMapClicked runs, so it ignores
                    // further taps until something enables it again. A null view throws on p0!!.
                    p0!!.isEnabled = false
                    onColorMapClicked()
                }
            }

            ToggleHideMode -> {
                with(fragment.viewModel) {
                    fragment.analytics.trackEvent(
                        "toggle_hide_mode",
                        null
                    )
                    // Clear the hidden items when hide mode is switched off
                    hiddenNordeBexItemsStateProvider.run {
                        // Flips the flag, then reads the new value. Going from true to false also
                        // empties the hidden-items list; going from false to true leaves the list
                        // as it is.
                        state.value = !state.value
                        if (!state.value) (hiddenNordeBexItemsProvider.state as MutableStateFlow<List<NordeBexItem>>).value = emptyList()
                    }
                }
            }

            ImportMedia -> {
                with(fragment.viewModel) {
                    //Log analytics event
                    analytics.trackEvent("clicked grid import", null)
                    // Import only logs analytics and posts HideSelection to the events flow.
                    events.update(ViewEvent.HideSelection)
                }
            }

            else -> {
                // Reached for Shift and any other unmatched code. It logs analytics, then shifts
                // the space under runWithErrorHandling.
                with(fragment.viewModel) {
                    analytics.trackEvent("design_clicked_shift_grid", null)
                    runWithErrorHandling { onShiftSpace() }
                }
            }
        }
    }
}
