/*
 * Shows a photo with GPU-rendered filters and lets the user pick filter kinds, groups and items
 * before saving or leaving. Clicks on the two bottom lists and the kind buttons go to the view
 * model, and its flows and events come back to redraw the lists, toolbar, seekbar, banners and
 * progress. Rendering goes through gpuImage, which draws into binding.surface using the filters
 * held in filterMap. gpuImage and binding are set during view creation, so menu clicks, events and
 * back presses that use them assume that has already happened.
 */
package la.unum.design.editor.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.editor.databinding.FragmentEditorPhotoBinding
import la.unum.design.editor.databinding.BottomNavBinding
import app.editor.PhotoEditorFragmentArgs
import app.editor.FilterListener
import app.editor.filter.FilterGroupAdapter
import app.editor.filter.FilterNameAdapter
import app.filter.FilterKind
import app.filter.FilterItem
import app.filter.FilterGroup
import app.ui.list.EdgeSpacingDecoration
import app.collage.SliderListener
import analytics.AnalyticsManager
import billing2.SubscriptionBilling
import paywall.BillingFragment
import app.di.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.editor.EditorEventHandler
import app.editor.PhotoEditorActionListener
import app.editor.PhotoEditorClickListener
import app.flow.showDialogSafely
import app.photoedit.PhotoEditorDialogFragment
import logging.Logger2
import la.unum.design.editor.view.PhotoEditorFragmentViewModel.PhotoEditorEvent as PhotoEditorFragmentEvent

class PhotoEditorFragment : FragmentBase(), FilterListener, HasAndroidInjector {

    private val args: PhotoEditorFragmentArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelProviderFactory<PhotoEditorFragmentViewModel>

    /**
     * Despite the names, this FilterGroupAdapter backs the filters list and filterGroupAdapter
     * backs the groups list.
     */
    @Inject
    lateinit var filterAdapter: FilterGroupAdapter

    @Inject
    lateinit var filterGroupAdapter: FilterNameAdapter

    @Inject
    lateinit var billing: SubscriptionBilling

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * The factory is read lazily, so injection must finish before viewModel is first touched.
     */
    val viewModel by viewModels<PhotoEditorFragmentViewModel> { factory }

    /**
     * Keyed by kind, so it holds at most one filter per kind; updateGpuFilter chains all of its
     * values.
     */
    var filterMap: MutableMap<FilterKind, GPUImageFilter> = mutableMapOf()

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var gpuImage: GPUImage
    var binding by autoCleared<FragmentEditorPhotoBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked and the confirm item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.confirm, menu)

        val confirmMenuItem = menu.findItem(R.id.confirm)
        MenuItemCompat.setIconTintList(confirmMenuItem, ColorStateList.valueOf(Color.BLACK))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set inside apply, before the root is returned, so everything from
        // onViewCreated onward can read it.
        return FragmentEditorPhotoBinding.inflate(inflater, container, false).apply {
            binding = this
            setToolbar(toolbar)
            toolbar.title = null
            toolbar.setNavigationOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 0))
        }.root
    }

    /**
     * Returns true only for the confirm item; any other item returns false so it can be handled
     * elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.confirm) {
            analytics.trackEvent(
                "clicked_editor_save",
                mapOf("edit_type" to "image", "space_id" to viewModel.requireSelectedSpaceIdUseCase())
            )
            // When isLoading is true the paywall opens instead of saving.
            if (viewModel.isLoading.value) {
                showPaywall()
            } else {
                // Copies the frame now drawn on surface into surfaceOverlay, then saves a bitmap
                // re-rendered with the current filter applied.
                binding.surfaceOverlay.setImageBitmap(binding.surface.bitmap)
                viewModel.saveBitmapAndExit(gpuImage.bitmapWithFilterApplied)
            }
            return true
        }
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindErrorHandling(viewModel)

        val bottomNavigation = binding.bottomNavigation

        // Item animations are turned off on both lists, so committing new data swaps rows without
        // animating them.
        bottomNavigation.groups.itemAnimator = null
        bottomNavigation.groups.adapter = filterGroupAdapter

        bottomNavigation.filters.itemAnimator = null
        bottomNavigation.filters.adapter = filterAdapter
        bottomNavigation.filters.addItemDecoration(
            EdgeSpacingDecoration(
                R.dimen.spacing_16,
                R.dimen.spacing_2,
                R.dimen.spacing_16
            )
        )

        // Each kind button gets the same listener type with a different integer, 1 for lookup
        // tables and 0 for overlays.
        bottomNavigation.actionLookup.setOnClickListener(PhotoEditorActionListener(this, bottomNavigation, 1))
        bottomNavigation.actionOverlays.setOnClickListener(PhotoEditorActionListener(this, bottomNavigation, 0))
        // The slider starts at its maximum, valueTo.
        binding.seekbar.value = binding.seekbar.valueTo
        binding.seekbar.addOnChangeListener(SliderListener(this))

        binding.paywallCta.setOnClickListener(PhotoEditorClickListener(this, 1))

        // The renderer expects the background channels as fractions of 255.
        val color = resources.getColor(R.color.grayE, requireActivity().theme)
        // Example: a channel of 51 becomes 51 / 255 = 0.2.
        gpuImage = GPUImage(requireContext()).apply {
            setBackgroundColor(
                Color.red(color) / 255.0f,
                Color.green(color) / 255.0f,
                Color.blue(color) / 255.0f
            )
            setGLTextureView(binding.surface)
            // CENTER_INSIDE scales the whole image to fit inside the surface without cropping.
            setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        }

        viewModel.selectedFilterType.collectWhenViewCreated(HandleToggle(this))
        viewModel.filters.collectWhenViewCreated(HandleFilters(this))
        viewModel.groups.collectWhenViewCreated(HandleFilterGroups(this))
        // combine emits again whenever either source changes, so the banner shows only while the
        // user is unsubscribed and isLoading is true; for example, subscribed = false and
        // isLoading = true shows it.
        combine(
            billing.observeSubscribed().map { subscribed -> !subscribed },
            viewModel.isLoading,
            ::Pair
        ).collectWhenViewCreated({ (paywallEnabled, isLoading) ->
            binding.eliteBanner.isVisible = paywallEnabled && isLoading
        })
        viewModel.canSaveChanges.collectWhenViewCreated {
            // Index 0 is the confirm item, the only one inflated from R.menu.confirm.
            binding.toolbar.menu[0].isVisible = it
        }
        viewModel.availability.collectWhenViewCreated {
            // Any availability other than Available disables the slider.
            binding.seekbar.isEnabled = it == PhotoEditorFragmentViewModel.Availability.Available
        }
        viewModel.isProcessing.collectWhenViewCreated {
            binding.apply {
                // While processing, the progress indicator replaces the toolbar and divider.
                progress.isVisible = it
                toolbar.isVisible = !it
                divider.isVisible = !it
            }
        }
        // Unlike the banner, isLoading is read only when the subscription flow emits, so a change
        // to isLoading alone does not update this button.
        billing.observeSubscribed().map { subscribed ->
            !subscribed
        }.map { paywallEnabled ->
            paywallEnabled && viewModel.isLoading.value
        }.collectWhenViewCreated {
            binding.paywallCta.isVisible = it
        }

        // Four event types are handled here; every other event goes to EditorEventHandler.
        viewModel.events.consumeWhenViewCreated { event ->
            when (event) {
                is PhotoEditorFragmentEvent.ChangeColorModel -> updateGpuFilter()
                is PhotoEditorFragmentEvent.HideEliteBanner -> binding.eliteBanner.isVisible = false
                is PhotoEditorFragmentEvent.CompleteWithSuccess -> findNavController().navigateUp()
                is PhotoEditorFragmentEvent.SelectFirstColorSpace ->
                    onFilterSelected(binding.bottomNavigation, event.selection)
                else -> EditorEventHandler(this).invoke(event)
            }
        }

        // Back presses go through handleBack, which may ask before leaving.
        doOnBackPress { handleBack() }
    }

    override fun onFilterItemClicked(item: FilterItem) {
        // The clicked item reaches the view model wrapped in an ApplyFilter action.
        viewModel.perform(PhotoEditorFragmentViewModel.PhotoEditorAction.ApplyFilter(item))
    }

    override fun onFilterGroupSelected(group: FilterGroup) {
        viewModel.onFilterGroupSelected(group)
    }

    /**
     * Saves both lists' scroll states and hands them to the view model with the new kind. The two
     * callbacks are installed first, so they are in place when the adapters bind the new kind's
     * data. Each callback clears itself on its first run, so the restore happens once. It looks up
     * currentFilterKind only when it runs.
     */
    fun onFilterSelected(bottomNavigation: BottomNavBinding, kind: FilterKind) {
        // Restore the saved list positions once the adapters have bound the newly selected kind.
        filterAdapter.selectionCallback = {
            filterAdapter.selectionCallback = null
            viewModel.layoutStates[viewModel.currentFilterKind]?.filtersState?.let { state ->
                Logger2.log("Restoring filters layout state")
                binding.bottomNavigation.filters.layoutManager?.onRestoreInstanceState(state)
            }
        }
        filterGroupAdapter.selectionCallback = {
            filterGroupAdapter.selectionCallback = null
            viewModel.layoutStates[viewModel.currentFilterKind]?.groupsState?.let { state ->
                Logger2.log("Restoring groups layout state")
                binding.bottomNavigation.groups.layoutManager?.onRestoreInstanceState(state)
            }
        }
        Logger2.log("Storing layout state")
        val filtersState = bottomNavigation.filters.layoutManager?.onSaveInstanceState()
        val groupsState = bottomNavigation.groups.layoutManager?.onSaveInstanceState()
        viewModel.onFilterKindSelected(kind, filtersState, groupsState)
    }

    /**
     * With nothing selected, a plain GPUImageFilter draws the image unchanged; otherwise every
     * filterMap value is chained into one group, for example an overlay and a lookup table applied
     * together.
     */
    fun updateGpuFilter() {
        gpuImage.setFilter(
            if (!viewModel.hasSelectedItems()) {
                GPUImageFilter()
            } else {
                GPUImageFilterGroup(filterMap.values.toList())
            }
        )
    }

    fun handleBack() {
        // Leaves at once when nothing is selected, or when isLoading is true and every selected
        // value is non-null and paywalled. One null value or one free filter makes this false, and
        // the confirm dialog opens instead.
        val exit = !viewModel.hasSelectedItems() || viewModel.selectedFilterProvider.currentState().values.all { filter ->
            viewModel.isLoading.value && filter != null && filter.isPaywalled
        }
        if (exit) {
            findNavController().navigateUp()
        } else {
            // The dialog is told it was opened from the photo editor, not a collage.
            PhotoEditorDialogFragment()
                .apply { arguments = bundleOf("isCollage" to false) }
                .showDialogSafely(childFragmentManager)
        }
    }

    fun showPaywall() {
        // This when is used as a value, so it must cover every FilterKind; a new kind will not
        // compile until it gets a source string here.
        val paymentFrom = when (viewModel.selectedFilterType.value) {
            FilterKind.ColorLookupTable -> "editor_preset"
            FilterKind.Overlay -> "editor_overlay"
        }
        analytics.trackEvent("viewed paywall", mapOf("payment_from" to paymentFrom))
        BillingFragment()
            .showDialogSafely(childFragmentManager)
    }

    /**
     * Styles the button for the selected kind as disabled, bold and not all caps, and the other
     * button as enabled, all caps and regular weight. invalidate is needed because changing the
     * paint directly does not redraw the view.
     */
    private class HandleToggle(
        private val fragment: PhotoEditorFragment
    ) : (FilterKind) -> Unit {
        override fun invoke(value: FilterKind) {
            fragment.binding.apply {
                bottomNavigation.actionLookup.isEnabled = value != FilterKind.ColorLookupTable
                bottomNavigation.actionLookup.isAllCaps = value != FilterKind.ColorLookupTable
                bottomNavigation.actionLookup.paint.isFakeBoldText = value == FilterKind.ColorLookupTable
                bottomNavigation.actionLookup.invalidate()

                bottomNavigation.actionOverlays.isEnabled = value != FilterKind.Overlay
                bottomNavigation.actionOverlays.isAllCaps = value != FilterKind.Overlay
                bottomNavigation.actionOverlays.paint.isFakeBoldText = value == FilterKind.Overlay
                bottomNavigation.actionOverlays.invalidate()
            }
        }
    }

    /**
     * Passes the current selection to the adapter only when an item in the new list carries an
     * equal filter. For example, if the selected filter is no longer in the list, the list is
     * committed with no selection.
     */
    private class HandleFilters(
        private val fragment: PhotoEditorFragment
    ) : (List<FilterItem>) -> Unit {
        override fun invoke(value: List<FilterItem>) {
            with(fragment) {
                // indexOf compares with equals, so an equal filter object matches even when it is
                // not the same instance.
                if (value.map { it.filter }.indexOf(viewModel.selectedItem.value) != -1) {
                    filterAdapter.commit(value, viewModel.selectedItem.value)
                } else {
                    filterAdapter.commit(value)
                }
            }
        }
    }

    /**
     * Does the same for groups: the selected group is passed only if it is found in the new list,
     * compared with equals.
     */
    private class HandleFilterGroups(
        private val fragment: PhotoEditorFragment
    ) : (List<FilterGroup>) -> Unit {
        override fun invoke(value: List<FilterGroup>) {
            with(fragment) {
                if (value.indexOf(viewModel.selectedGroup) != -1) {
                    filterGroupAdapter.commit(value, viewModel.selectedGroup)
                } else {
                    filterGroupAdapter.commit(value)
                }
            }
        }
    }
}
