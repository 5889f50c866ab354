/*
 * View model for the photo editor that holds the item being edited and exposes state flows and
 * one-shot events for a fragment to observe. On creation it starts a bitmap loader and five
 * collectors, each given this view model and each wrapped in runWithErrorHandling. UI input
 * arrives through perform: a chosen filter is stored for the active FilterKind and marked checked.
 * Its bitmap is then loaded and either handed to OverlayBitmapGenerator or sent out as an
 * ApplyLookup event. Bitmaps held in lookupData, overlayData and previewBitmap are released in
 * onCleared.
 */
package la.unum.design.editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Parcelable
import app.editor.ActiveFilterTypeCollector
import app.editor.EliteVisibilityCollector
import app.editor.ImageBitmapLoader
import app.editor.IntensityVisibilityCollector
import app.editor.OverlayBitmapGenerator
import app.editor.PhotoDataCollector
import app.editor.SelectedFilterCollector
import app.editor.filter2.FilterItemsFactory
import app.editor.filter2.LookupFilterTypeProvider
import app.editor.filter2.SelectedFilterProvider
import app.editor.filter2.SelectedGroupProvider
import app.filter.FilterGroup
import app.filter.FilterItem
import app.filter.FilterKind
import app.image.load.BitmapReference
import app.media.upload.UploadMediaUseCase
import app.media2.Media
import app.nordebex.BitmapUploader
import app.nordebex.NordeBexUpdater
import app.ui.list.ViewModelBase
import app.ui2.loadBitmap
import app.editor.ClearSavingFlagAction
import app.editor.SaveBitmapAndExitAction
import app.usecase2.RequiredSpaceIdUseCase
import account.plan.AccountPlanUseCases
import event.flow.ConsumableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import la.unum.design.core.domain.entity.space.NordeBexItem
import overlay.Asset
import logging.Logger2
import java.util.LinkedHashMap
import java.util.UUID

class PhotoEditorFragmentViewModel(
    val item: NordeBexItem,
    val filterItemsFactory: FilterItemsFactory,
    val activeFilterTypeProvider: LookupFilterTypeProvider,
    val selectedFilterProvider: SelectedFilterProvider,
    val selectedGroupProvider: SelectedGroupProvider,
    val observePlanUseCase: AccountPlanUseCases,
    private val replaceNordeBexUseCase: NordeBexUpdater,
    private val uploadMediaUseCase: UploadMediaUseCase,
    val createMediaFromBitmapUseCase: BitmapUploader,
    val requireSelectedSpaceIdUseCase: RequiredSpaceIdUseCase,
    val context: Context
) : ViewModelBase() {

	enum class Availability {
		Available,
		NotAvailable,
		Disabled
	}

	/**
	 * Holds the last loaded lookup bitmap, and is never set until a lookup is applied, so every
	 * read is guarded by isInitialized.
	 */
	private lateinit var lookupData: BitmapReference

	/**
	 * Released in onCleared when set.
	 */
	var overlayData: BitmapReference? = null

	var previewBitmap: Bitmap? = null

	data class LayoutManagerState(
		val filtersState: Parcelable? = null,
		val groupsState: Parcelable? = null
	)

	/**
	 * List positions saved per kind by onFilterKindSelected when the user leaves that kind.
	 */
	val layoutStates : MutableMap<FilterKind, LayoutManagerState> = mutableMapOf()

	/**
	 * Starts as null; perform compares a newly chosen filter to this value and ignores the choice
	 * when they are equal.
	 */
	val selectedItem: StateFlow<Asset?> = MutableStateFlow(null)
	/**
	 * Maps each asset to its checked flag, and is replaced as a whole by setChecked rather than
	 * mutated.
	 */
	val checkedItems = MutableStateFlow<Map<Asset, Boolean>>(LinkedHashMap())
	val isIdle = MutableStateFlow(true)
	val isProcessing = MutableStateFlow(false)
	val events: ConsumableEventFlow<PhotoEditorEvent> = MutableConsumableEventFlow()
	val availability : StateFlow<Availability> = MutableStateFlow(Availability.NotAvailable)
	val isLoading : StateFlow<Boolean> = MutableStateFlow(false)

	val selectedFilterType : StateFlow<FilterKind> = MutableStateFlow(FilterKind.ColorLookupTable)
	val filters : StateFlow<List<FilterItem>> = MutableStateFlow(listOf())
	val groups : StateFlow<List<FilterGroup>> = MutableStateFlow(listOf())

	/**
	 * True only when some kind has a non-null filter and the editor is neither idle nor
	 * processing; for example {lookup selected}, idle false, processing false gives true, and
	 * processing turning true makes it false.
	 */
	val canSaveChanges : Flow<Boolean> = combine(selectedFilterProvider.state, isIdle, isProcessing) { items, idle, processing ->
		items.values.any { filter -> filter != null } && !idle && !processing
	}

	val previewSize = Point()

	val currentFilterKind: FilterKind
		get() = activeFilterTypeProvider.currentState()

	/**
	 * Null when no group has been stored for the current kind.
	 */
	val selectedGroup: FilterGroup?
		get() = selectedGroupProvider.currentState()[currentFilterKind]

	fun hasSelectedItems(): Boolean {
		return selectedFilterProvider.currentState().values.any { filter -> filter != null }
	}

	/**
	 * The item is updated first because the upload uses the item returned by that update, not the
	 * one passed in.
	 */
	suspend fun replaceAndUpload(
		media : Media,
		item : NordeBexItem,
	) {
		val newItem = replaceNordeBexUseCase
			.updateItemImage(media, item)

		uploadMediaUseCase(
			item = newItem,
			mediaItem = media,
			resize = false)
	}

	init {
		runWithErrorHandling {
			ImageBitmapLoader(viewModel = this@PhotoEditorFragmentViewModel).loadImageBitmap() }
		runWithErrorHandling {
			SelectedFilterCollector(viewModel = this@PhotoEditorFragmentViewModel).collect() }
		runWithErrorHandling {
			IntensityVisibilityCollector(viewModel = this@PhotoEditorFragmentViewModel).collect() }
		runWithErrorHandling {
			EliteVisibilityCollector(viewModel = this@PhotoEditorFragmentViewModel).collect() }
		runWithErrorHandling {
			PhotoDataCollector(viewModel = this@PhotoEditorFragmentViewModel).collect() }
		runWithErrorHandling {
			ActiveFilterTypeCollector(viewModel = this@PhotoEditorFragmentViewModel).collect() }
	}

	/**
	 * Only ApplyFilter and ChangeIntensity are handled; intensity changes pass straight through as
	 * an event.
	 */
	fun perform(action: PhotoEditorAction) {
		when (action) {
			is PhotoEditorAction.ApplyFilter -> {
				val filter = action.filter.filter

				if (selectedItem.value == filter) {
					return
				}

				Logger2.log("Selected ${action.filter}")

				// Stored before the null check, so a null filter clears the slot for the current
				// kind.
				selectedFilterProvider.store(filter)

				if (filter != null) {
					checkedItems.setChecked(filter, true)

					runWithErrorHandling {
						val bitmap = loadBitmap(context, filter.uri)

						when (filter) {
							is Asset.Overlay -> {
								OverlayBitmapGenerator(
									viewModel = this@PhotoEditorFragmentViewModel,
									source = bitmap,
									overlay = filter).generate()
							}
							is Asset.Lookup -> {
								// The previous lookup's target is cleared before the reference is
								// overwritten, so its bitmap is released.
								if (this@PhotoEditorFragmentViewModel::lookupData.isInitialized) lookupData.target.clear()
								lookupData = bitmap

								// A lookup is applied right away, so its item is unmarked at once.
								checkedItems.setChecked(filter, false)

								events.update(PhotoEditorEvent.ApplyLookup(bitmap = bitmap.bitmap))
							}
						}
					}
				} else {
					// With no filter left, the fragment is told to remove the effect for the
					// current kind only.
					events.update(PhotoEditorEvent.ClearFilter(type = currentFilterKind))
				}
			}
			is PhotoEditorAction.ChangeIntensity -> {
				events.update(PhotoEditorEvent.ChangeIntensity(intensity = action.intensity))
			}
		}
	}

	/**
	 * Copies the map and assigns a new instance, so the StateFlow sees a changed value and emits;
	 * {A=true} with setChecked(B, true) becomes a new {A=true, B=true}.
	 */
	fun MutableStateFlow<Map<Asset, Boolean>>.setChecked(item : Asset, checked : Boolean) {
		val items = value.toMutableMap()
		items[item] = checked
		value = items
	}

	/**
	 * Replaces only the entry for the current kind, leaving the other kinds' selections as they
	 * were.
	 */
	private fun SelectedFilterProvider.store(filter : Asset?) {
		val items = currentState().toMutableMap()
		items[currentFilterKind] = filter
		state.value = items
	}

	/**
	 * Saves the filtered bitmap as the item's new image and leaves the editor; a failure clears
	 * the saving flag again.
	 */
	fun saveBitmapAndExit(bitmap: Bitmap) {
		runWithErrorHandling(onError = ClearSavingFlagAction(this)) {
			SaveBitmapAndExitAction(this@PhotoEditorFragmentViewModel, bitmap)()
		}
	}

	/**
	 * Keeps the list positions of the kind being left, then makes the given kind active.
	 */
	fun onFilterKindSelected(kind: FilterKind, filtersState: Parcelable?, groupsState: Parcelable?) {
		// Must run before the kind changes, or the positions would be filed under the new kind.
		layoutStates[currentFilterKind] = LayoutManagerState(filtersState, groupsState)
		activeFilterTypeProvider.state.value = kind
	}

	fun onFilterGroupSelected(group: FilterGroup) {
		// The map plus a pair yields a new map, so the state emits; an existing group for this
		// kind is replaced.
		selectedGroupProvider.state.value = selectedGroupProvider.currentState() + (currentFilterKind to group)
	}

	/**
	 * Releases the lookup, overlay and preview bitmaps before the base cleanup.
	 */
	override fun onCleared() {
		if (this::lookupData.isInitialized) lookupData.target.clear()
		overlayData?.target?.clear()
		previewBitmap?.recycle()

		super.onCleared()
	}

	sealed class PhotoEditorEvent {
		object DismissEvent : PhotoEditorEvent()

		data class SetupBitmap(
			val bitmap : Bitmap,
		) : PhotoEditorEvent()

		data class ApplyLookup(
			val bitmap: Bitmap
		) : PhotoEditorEvent()

		data class ApplyOverlay(
			val bitmap : Bitmap
		) : PhotoEditorEvent()

		data class ChangeIntensity(
			val intensity : Float
		) : PhotoEditorEvent()

		data class ClearFilter(
			val type : FilterKind
		) : PhotoEditorEvent()

		object ResetEvent : PhotoEditorEvent()

		object ChangeColorModel : PhotoEditorEvent()

		object HideEliteBanner : PhotoEditorEvent()

		object CompleteWithSuccess : PhotoEditorEvent()

		data class SelectFirstColorSpace(
			val selection : FilterKind
		) : PhotoEditorEvent()
	}

	sealed class PhotoEditorAction {
		/**
		 * Each action gets a fresh random id; because id is declared outside the data classes'
		 * constructors, it plays no part in their equals or hashCode.
		 */
		val id = UUID.randomUUID()

		data class ApplyFilter(
			val filter: FilterItem
		) : PhotoEditorAction()

		data class ChangeIntensity(
			val intensity : Float
		) : PhotoEditorAction()
	}
}
