/*
 * Shows a space's items as a reorderable grid and turns taps, drags and scrolls into calls on
 * GridSpaceViewModel, which answers through state flows and one-off ViewEvents. State flows such
 * as gridItems, columnCount and the hidden-item states are collected in onViewCreated and pushed
 * into the adapter, the layout manager and the bottom bar. Events are consumed from onCreate and
 * become dialogs, sheets, toasts or navigation. Picker results and imported media go to the view
 * model. During a drag each move is applied at once, but the new ranks are committed only when the
 * drag ends.
 */
package la.unum.design.grid.view

import add.factory.AddItemType
import app.grid.addtospace.AddToSpaceBottomSheet
import app.grid.addtospace.ItemClickListener
import analytics.AnalyticsManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paywall.BillingFragment
import app.ui.list.ReorderTouchHelper
import common.SpaceActionListener
import databinding.FragmentGridSpaceBinding
import grid.delete.ConfirmCallback
import grid.delete.DeleteFragment
import grid.delete.DismissCallback
import app.flow.getFragmentClassName
import app.flow.showDialogSafely
import app.grid.GridItem
import app.grid.GridSpaceAdapter
import app.grid.ImageLoadListener
import app.grid.InstagramGridItem
import app.grid.ScrollSettleWatcher
import app.grid.SpaceItemActions
import app.grid.SpaceItemListener
import app.grid.UnumGridItem
import app.grid2.GridActionModeCallback
import app.grid2.GridClickListener
import app.grid2.IntegrationWarningUpdater
import app.grid2.UpdateActionButtonsLambda
import app.grid2.GridDividerDecoration
import app.grid2.GridSpaceFragmentArgs
import app.grid2.GridSpaceViewModel
import app.grid2.GridSpaceViewModel.ViewEvent
import app.grid2.GridSpaceToAlbumPreviewDirections
import app.grid2.GridSpaceToConnectWithInstagramDirections
import app.grid2.GridSpaceToPhotoEditorDirections
import app.grid2.GridSpanSizeLookup
import app.grid2.GridToPreviewDirections
import app.grid2.ItemInsertObserver
import app.grid2.NoChangeItemAnimator
import app.grid2.ShareFragmentDirections
import app.grid2.ShowGapSheetAction
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.navigateToDirections
import la.unum.design.core.extension.navigateToId
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.extension.showSnackbar
import la.unum.design.core.extension.showSuccessToast
import la.unum.design.core.extension.showToast
import la.unum.design.core.media.MediaPicker
import la.unum.design.core.view.FragmentBase
import app.media3.MediaImportProvider
import app.media.picker.MediaPickerListener
import app.media.picker.MediaReplacementPickerSheet
import promo.MorePromoDialog
import recycler.smoothScrollToTop
import app.ui.DeleteSpaceFragment
import kotlinx.coroutines.job
import app.di.viewmodel.ViewModelProviderFactory

/**
 * Implements the callbacks of the adapter, image loading, the media replacement sheet, the delete
 * sheet, the add sheet and space actions, so those components report back to this fragment, which
 * forwards most of them to viewModel.
 */
class GridSpaceFragment : FragmentBase(),
    SpaceItemListener,
    SpaceItemActions,
    ImageLoadListener,
    MediaPickerListener,
    DismissCallback,
    ConfirmCallback,
    ItemClickListener,
    SpaceActionListener {

    /**
     * The same injected instance is bound to the list in onCreateView and watched by
     * ItemInsertObserver.
     */
    @Inject
    lateinit var adapter: GridSpaceAdapter

    /**
     * Read by the viewModels delegate below, so viewModel must not be touched before injection has
     * set this lateinit field.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<GridSpaceViewModel>

    /**
     * Its primary results add media and its secondary results replace media; launch(replace) is
     * the replace path used by several callbacks here.
     */
    @Inject
    lateinit var mediaPicker: MediaPicker

    @Inject
    lateinit var mediaImportProvider: MediaImportProvider

    @Inject
    lateinit var analytics: AnalyticsManager

    val args: GridSpaceFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built by factory on first access.
     */
    val viewModel: GridSpaceViewModel by viewModels { factory }
    /**
     * Assigned at the end of onCreateView; the event handlers and callbacks that read it rely on a
     * view being present.
     */
    var binding: FragmentGridSpaceBinding by autoCleared()
    /**
     * Built in onAttach and finished before most navigations away from the grid, so selection mode
     * ends first.
     */
    var actionMode: GridActionModeCallback? = null

    /**
     * Bridges ReorderTouchHelper to the view model: each move is applied to the items immediately,
     * while saving ranks waits for onDragEnded.
     */
    private val itemSelectionListener = object : ReorderTouchHelper.ReorderCallback {
        override fun onItemMoved(fromIndex: Int, toIndex: Int) {
            viewModel.moveItem(fromIndex, toIndex)
            // Only a move into the first slot triggers the scroll, and it is posted so it runs
            // after the current move has been handled.
            if (toIndex == 0) {
                binding.list.apply { post { scrollToPosition(toIndex) } }
            }
        }

        override fun onDragStarted() = viewModel.onDragStarted()

        override fun onDragEnded() {
            // Ranks changed during the drag are saved once, when the drag ends, not on every
            // move. Each entry is matched to a content item by id and copied with the new
            // rank. Entries with no matching item are dropped by mapNotNull.
            viewModel.commitDragAndDrop(
                viewModel.updatedThumbnails.value.mapNotNull { entry ->
                    viewModel.getMediaPreviews()
                        .find { it.original.requireId() == entry.key }?.original?.copy(
                            rank = entry.value
                        )
                }
            )
        }

        // Only UnumGridItem rows can be dragged. A position past the end gives null, so with 5
        // items position 5 fails the takeIf check and returns false instead of indexing out of
        // range.
        override fun isMovable(position: Int): Boolean {
            val items = viewModel.gridItems.value.takeIf { position <= it.size - 1 }
            return items?.get(position) is UnumGridItem
        }
    }

    init {
        // Without this, onCreateOptionsMenu is not called and the grid menu is never inflated.
        setHasOptionsMenu(true)
    }

    //----------------------------------
    // Event Callbacks
    //----------------------------------

    override fun onItemSelected(item: UnumGridItem) = viewModel.toggleItemSelection(item)

    /**
     * Only images with a url feed the grid color calculation; a null url is ignored.
     */
    override fun onImageReady(url: String?, resource: Bitmap) {
        url?.let { viewModel.calculateGridColors(it, resource) }
    }

    override fun onReset() {
        viewModel.replaceWithPlaceholder()
    }

    // The delete-media sheet's answers: confirm deletes the selection, both close the sheet.
    override fun onConfirm() {
        // The delete is requested before the sheet is dismissed.
        viewModel.deleteItem()
        onDismiss()
    }

    /**
     * Looks up the sheet by its class-name tag in the child fragment manager; if none is found, or
     * it is another type, the safe cast gives null and nothing is dismissed.
     */
    override fun onDismiss() {
        (childFragmentManager.findFragmentByTag(DeleteFragment::class.getFragmentClassName()) as? DeleteFragment)?.dismiss()
    }

    // MediaReplacementPickerSheet's two choices: new media through the replace picker, or a
    // placeholder (the same calls as the ReplaceMedia event and onReset).
    override fun onMediaSelected() = mediaPicker.launch(mediaPicker.replace)

    override fun onPlaceholderSelected() = viewModel.replaceWithPlaceholder()

    /**
     * While hide mode is on (actionHide activated by hideItemVisibility), double taps do nothing.
     * Photos and videos open the preview, albums open the album preview and unknown or placeholder
     * items only toggle selection; action mode is finished before either navigation.
     */
    override fun onItemDoubleTap(item: UnumGridItem) {
        if (binding.bottomNavigation.actionHide.isActivated) return
        when (item.original.itemType) {
            Type.VIDEO, Type.PHOTO -> {
                actionMode?.invoke()
                navigateToDirections(GridToPreviewDirections(item.original))
            }

            Type.ALBUM -> {
                actionMode?.invoke()
                navigateToDirections(
                    GridSpaceToAlbumPreviewDirections(item.original.requireId())
                )
            }

            Type.UNKNOWN, Type.PLACEHOLDER -> viewModel.toggleItemSelection(item)

            else -> Unit
        }
    }

    /**
     * Answer from AddToSpaceBottomSheet; types not listed fall to Unit and do nothing.
     */
    override fun onItemClick(type: AddItemType) {
        when (type) {
            AddItemType.MEDIA -> mediaPicker.launchCreate()
            AddItemType.COLLAGE -> onMakeCollage()
            AddItemType.IGTV -> findNavController().navigate(R.id.grid_space_to_ig_upgrade, null)
            AddItemType.PLACEHOLDER -> viewModel.addPlaceholder()
            else -> Unit
        }
    }

    /**
     * A menu request on an Instagram item toggles the color map rather than opening a menu.
     */
    override fun onItemMenuRequested(item: InstagramGridItem) {
        viewModel.toggleColorMap()
    }

    override fun onItemRemoved() {
        viewModel.clearRecentSpaceId()
    }

    /**
     * A started load clears any broken-media record for the item's id and a failed load records
     * the exception for that id, so the record follows the latest attempt.
     */
    override fun onLoadStarted(item: NordeBexItem) {
        viewModel.brokenMediaProvider.removeItem(item.requireId())
    }

    override fun onLoadFailed(item: NordeBexItem, exception: Throwable?) {
        viewModel.brokenMediaProvider.updateItemState(item.requireId(), exception)
    }

    // The add action of the bottom bar (GridClickListener.Add): the sheet's choice comes back
    // through onItemClick.
    fun onAddClicked() {
        AddToSpaceBottomSheet.show(childFragmentManager)
    }

    /**
     * The selection is cleared before leaving for the collage screen.
     */
    override fun onMakeCollage() {
        analytics.trackEvent("clicked_make_collage", null)
        viewModel.clearSelection()
        navigateToId(R.id.grid_space_fragment_to_make_collage)
    }

    /**
     * The primary space action adds a row; the secondary one opens the replace picker.
     */
    override fun onPrimaryAction() {
        viewModel.addRow()
    }

    override fun onSecondaryAction() {
        mediaPicker.launch(mediaPicker.replace)
    }

    // Finishing the action mode runs its dismiss callback, which clears the selection.
    private operator fun GridActionModeCallback.invoke() = finishActionMode()

    /**
     * Cancels the Job in pendingWork's context, and with it its children, before popping; the
     * toolbar's navigation icon and back press both come here.
     */
    fun navigateBack() {
        viewModel.pendingWork.job.cancel(null)
        findNavController().popBackStack()
    }

    //----------------------------------
    // Lifecycle Methods
    //----------------------------------

    override fun onAttach(context: Context) {
        // The action mode callback needs a Context, so it is built here; its lambda clears the
        // selection when the mode is dismissed.
        super.onAttach(context)
        actionMode = GridActionModeCallback(context) { viewModel.clearSelection() }
        consumeWhenStarted(mediaImportProvider.mediaImportViewModel.importedMedia) {
            viewModel.onMediaPicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a bundle; a fresh start skips restoring.
        savedInstanceState?.let { viewModel.restoreState(it) }
        consumeWhenStarted(mediaPicker.primaryResults) { viewModel.addMedia(it) }
        consumeWhenStarted(mediaPicker.secondaryResults) { viewModel.replaceMedia(it) }
        // Each ViewEvent leads to one UI reaction; events not matched fall to else and are
        // dropped.
        consumeWhenStarted(viewModel.events) { event ->
            when (event) {
                ViewEvent.GridLoadFailed -> showSnackbar(getString(R.string.error_general))
                ViewEvent.ShowContentUpdated -> showToast(getString(R.string.message_asset_replaced))
                // The view model is told when the smooth scroll starts and, once it completes, in
                // a posted call that the top has been reached.
                ViewEvent.ScrollToTop -> with(binding) {
                    list.smoothScrollToTop(
                        { viewModel.onScrollToTopStarted() },
                        completed = { list.post { viewModel.onScrolledToTop() } }
                    )
                }
                ViewEvent.ShowPaywall -> BillingFragment().showDialogSafely(
                    childFragmentManager,
                    BillingFragment::class.getFragmentClassName()
                )
                // A free user's color map tap: the color map promo sheet.
                ViewEvent.ShowLoading -> ShowGapSheetAction(this, binding)()
                ViewEvent.ShowUpgradeLimit -> MorePromoDialog().showDialogSafely(
                    childFragmentManager,
                    MorePromoDialog::class.getFragmentClassName()
                )
                // Unlike ShowPaywall, this path also records a paywall view with the grid as its
                // source.
                ViewEvent.ShowBilling -> {
                    analytics.trackEvent("viewed paywall", mapOf("payment_from" to "grid"))
                    BillingFragment().showDialogSafely(childFragmentManager, BillingFragment::class.getFragmentClassName())
                }
                ViewEvent.ShowAddSheet -> AddToSpaceBottomSheet.show(childFragmentManager)
                ViewEvent.ReplaceMedia -> mediaPicker.launch(mediaPicker.replace)

                is ViewEvent.ReplaceMedia -> {
                    // When any type is allowed, the sheet lets the user choose new media or a
                    // placeholder; otherwise the replace picker opens directly.
                    if (event.isAnyTypeAllowed) {
                        MediaReplacementPickerSheet.show(childFragmentManager)
                    } else {
                        mediaPicker.launch(mediaPicker.replace)
                    }
                }

                is ViewEvent.PreviewMedia -> {
                    actionMode?.invoke()
                    navigateToDirections(GridToPreviewDirections(event.item))
                }

                is ViewEvent.ShareItem -> {
                    // Action mode is finished after the directions are built from event.items, the
                    // reverse of the preview cases.
                    analytics.trackEvent("clicked export", mapOf("export_from" to "grid"))
                    navigateToDirections(ShareFragmentDirections(event.items.toTypedArray()))
                    actionMode?.invoke()
                }

                is ViewEvent.DeleteMedia -> DeleteFragment.show(childFragmentManager, event.items)

                is ViewEvent.CreateAlbum -> {
                    viewModel.createAlbum(event.items)
                }

                is ViewEvent.ShowDeleteMessage -> showToast(
                    if (event.numberOfDeletedItems > 1) {
                        getString(
                            R.string.delete_toast,
                            event.numberOfDeletedItems
                        )
                    } else {
                        getString(R.string.delete_asset_toast)
                    }
                )

                is ViewEvent.PreviewAlbum -> {
                    actionMode?.invoke()
                    navigateToDirections(GridSpaceToAlbumPreviewDirections(event.itemId))
                }

                is ViewEvent.EditMedia -> {
                    actionMode?.invoke()
                    navigateToDirections(GridSpaceToPhotoEditorDirections(event.item))
                }

                is ViewEvent.DeleteSpace ->
                    DeleteSpaceFragment.show(childFragmentManager, event.spaceName)

                is ViewEvent.ShowDeleteSpaceConfirmation -> showSuccessToast(
                    getString(R.string.space_settings_delete_confirmation, event.spaceName),
                    R.drawable.ic_checkmark_empty
                )

                is ViewEvent.ScrollToPosition ->
                    binding.list.smoothScrollToPosition(event.position)

                is ViewEvent.LinkWithInstagram ->
                    navigateToDirections(GridSpaceToConnectWithInstagramDirections(event.spaceId, null))

                ViewEvent.CloseGrid -> {
                    // Pops up to and including the grid navigation graph, leaving the whole grid
                    // flow rather than only this screen.
                    findNavController().popBackStack(R.id.grid_navigation_graph, true)
                }

                else -> Unit
            }
        }
        bindErrorHandling(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.grid, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentGridSpaceBinding.inflate(inflater, container, false).also {
        // Clears the activity title; the toolbar's title comes from spaceName through updateTitle.
        requireActivity().title = null
        with(adapter) {
            // The observer is registered on the injected adapter, which outlives the view; without
            // the unregister, each recreated view would add one more observer to the same adapter.
            val observer = ItemInsertObserver(this, this@GridSpaceFragment)
            registerAdapterDataObserver(observer)
            doOnDestroyView { unregisterAdapterDataObserver(observer) }
        }
        with(it) {
            list.adapter = adapter
            list.setHasFixedSize(false)
            list.addItemDecoration(GridDividerDecoration(requireContext(), RecyclerView.VERTICAL))
            list.addItemDecoration(GridDividerDecoration(requireContext(), RecyclerView.HORIZONTAL))
            list.itemAnimator = NoChangeItemAnimator()
            (list.layoutManager as GridLayoutManager).let { manager ->
                manager.spanCount = viewModel.columnCount.value
                manager.spanSizeLookup = GridSpanSizeLookup(this@GridSpaceFragment, manager)
            }
            ReorderTouchHelper(itemSelectionListener).attachToRecyclerView(list)
            // Position 0 reports the top and the last adapter position reports the bottom;
            // itemCount is read each time the check runs, so with 12 items the bottom is position
            // 11.
            ScrollSettleWatcher().watch(list, { position -> position == 0 }, { viewModel.onTopReached() })
            ScrollSettleWatcher().watch(
                list,
                { position -> position == adapter.itemCount - 1 },
                { viewModel.onBottomReached() }
            )
        }
        // Assigned after the list is configured and before onViewCreated reads it.
        binding = it
    }.root

    /**
     * Returns true only for the two handled ids; any other id returns false so other menu handlers
     * can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more -> navigateToId(R.id.grid_to_space_settings)
            R.id.home -> findNavController().navigateUp()
            else -> {
                return false
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Instagram Feed")
    }

    /**
     * View model state is written before super saves the fragment's own state; onCreate reads it
     * back through restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbar)
        // Each flow drives one view: items to the adapter, the name to the toolbar, columns to the
        // span count, and color map and hide mode to the bottom bar's activated states.
        collectWhenViewCreated(viewModel.gridItems) { updateItems(it) }
        collectWhenViewCreated(viewModel.spaceName) { updateTitle(it) }
        collectWhenViewCreated(viewModel.columnCount) { updateColumns(it) }
        collectWhenViewCreated(viewModel.combinedState, UpdateActionButtonsLambda(this))
        collectWhenViewCreated(viewModel.colorMapState) { setActivated(it) }
        collectWhenViewCreated(viewModel.hiddenItemsState) { hideItemVisibility(it) }
        collectWhenViewCreated(viewModel.hiddenItems) { updateIntegrationWarning(it) }
        collectWhenViewCreated(viewModel.permissionsMissing) { updatePermissionsError(it) }
        // Jump-to-feed shows only when the grid has UnumGridItem content, the feed is scrolled
        // away and no items are hidden; for example scrolled away, none hidden and items present
        // gives true. With no such items combine yields null, which filterNotNull drops, so the
        // button keeps its last state. onStart emits false first, so it starts hidden; repeats are
        // skipped and conflate keeps only the latest value if the collector lags.
        collectWhenViewCreated(
            combine(
                viewModel.feedScrolledAway,
                viewModel.hiddenItems.map { it.isNotEmpty() },
                viewModel.gridItems.map { items -> items.filterIsInstance<UnumGridItem>() }.map { it.isNotEmpty() }
            ) { scrolledAway, hasHiddenItems, hasItems ->
                if (!hasItems) null else scrolledAway && !hasHiddenItems
            }
                .onStart { emit(false) }
                .filterNotNull()
                .distinctUntilChangedBy { it }
                .conflate()
        ) { updateJumpToFeed(it) }
        collectWhenViewCreated(viewModel.instagramWarning, IntegrationWarningUpdater(this))
        with(binding) {
            // Toolbar navigation and back press both use navigateBack, so pending work is
            // cancelled either way.
            toolbar.setNavigationOnClickListener { navigateBack() }
            warningAddIntegration.action.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ChooseAccountToConnect))
            warningTokenRefresh.action.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.NavigateToBelleTix))
            jumpToFeed.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ScrollToFeed))
            hideItem.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ExitHideMode))
            // The error hides itself at once on tap and then restarts the Instagram connection;
            // permissionsMissing can show it again.
            permissionsError.setOnClickListener {
                permissionsError.isVisible = false
                viewModel.connectWithInstagram()
            }
            with(bottomNavigation) {
                // All bottom actions start hidden
                root.forEach { it.visibility = View.GONE }
                // Each button goes through GridClickListener with this fragment and the action it
                // stands for.
                actionColor.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ColorMap))
                actionHide.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ToggleHideMode))
                actionAdd.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.Add))
                actionShift.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.Shift))
                actionMore.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.More))
                actionPreview.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.Preview))
                actionReplace.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ReplaceMedia))
                actionShare.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.ShareMultipleGrid))
                actionDelete.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.DeleteMedia))
                actionSwap.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.SwapSpace))
                actionEdit.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.Edit))
                actionCreateAlbum.setOnClickListener(GridClickListener(this@GridSpaceFragment, GridClickListener.CreateAlbum))
            }
        }
        doOnBackPress { navigateBack() }
    }

    //----------------------------------
    // Private
    //----------------------------------

    private fun updateItems(items: List<GridItem>) {
        adapter.submitItems(items)
    }

    private fun updateTitle(title: String?) {
        binding.toolbar.setTitle(title)
    }

    /**
     * Setting spanCount on the existing manager keeps the same layout manager and its
     * GridSpanSizeLookup.
     */
    private fun updateColumns(columns: Int) {
        (binding.list.layoutManager as GridLayoutManager).spanCount = columns
    }

    private fun updateActionButtons(isVisible: Boolean) {
        binding.bottomNavigation.root.isVisible = isVisible
    }

    private fun setActivated(isActive: Boolean) {
        binding.bottomNavigation.actionColor.isActivated = isActive
    }

    /**
     * Hide mode shows the hideItem bar and marks actionHide activated; onItemDoubleTap reads that
     * activated flag to ignore double taps.
     */
    private fun hideItemVisibility(isVisible: Boolean) {
        binding.hideItem.isVisible = isVisible
        binding.bottomNavigation.actionHide.isActivated = isVisible
    }

    /**
     * The Instagram warning is visible whenever at least one item is hidden.
     */
    private fun updateIntegrationWarning(hiddenItems: List<NordeBexItem>) {
        binding.instagramWarning.isVisible = hiddenItems.isNotEmpty()
    }

    private fun updatePermissionsError(isVisible: Boolean) {
        binding.permissionsError.isVisible = isVisible
    }

    private fun updateJumpToFeed(isVisible: Boolean) {
        binding.jumpToFeed.isVisible = isVisible
    }

    private fun updateTokenWarning(isVisible: Boolean) {
        binding.warningTokenRefresh.root.isVisible = isVisible
    }
}
