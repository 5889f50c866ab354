/*
 * Shows an album's items in a carousel, with a release button and a bottom bar for adding,
 * arranging and deleting, and drives a view model and a media picker. onCreate subscribes to the
 * view model's events and the picker's results. onCreateView builds the bindings by hand, and
 * onViewCreated collects view model flows into the carousel and button visibility. Delete and
 * refresh act on whichever item sits in the carousel's middle.
 */
package la.unum.design.grid.view.album

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import album.preview.AlbumPreviewClickListener
import app.carousel.CarouselItem
import app.carousel.CarouselItemListener
import la.unum.design.grid.databinding.ViewAlbumPreviewNavigationBinding
import dialogs.Refreshable
import grid.delete.DismissCallback
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.media.MediaPicker
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentAlbumPreviewBinding
import app.di.viewmodel.ViewModelProviderFactory

class AlbumPreviewFragment : FragmentBase(), DismissCallback, Refreshable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<AlbumPreviewFragmentViewModel>

    @Inject
    lateinit var mediaPicker: MediaPicker

    @Inject
    @JvmField
    var eventLogger: AnalyticsManager? = null
    val viewModel: AlbumPreviewFragmentViewModel by viewModels { factory }
    var binding: FragmentAlbumPreviewBinding by autoCleared()
    /**
     * Deletes the middle item; if there is no middle holder, or it has no bound item, an empty
     * list is passed.
     */
    override fun onDismiss() {
        viewModel.deleteItem(listOfNotNull(binding.carousel.getMiddleViewHolder()?.boundItem?.original))
    }

    override fun refresh() {
        // Uses the same lookup as onDismiss, but releases the item instead of deleting it.
        viewModel.releaseItem(listOfNotNull(binding.carousel.getMiddleViewHolder()?.boundItem?.original))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An Idle event opens the picker for creating media, and a Release event runs the shared
        // click handler in mode 0 on the release button; any other event is ignored.
        consumeWhenStarted(viewModel.events) { event ->
            when (event) {
                is AlbumPreviewFragmentViewModel.AlbumPreviewState.Idle -> mediaPicker.launchCreate()
                is AlbumPreviewFragmentViewModel.AlbumPreviewState.Release -> AlbumPreviewClickListener(this, 0).onClick(binding.release)
                else -> {}
            }
        }
        // Each picked result is handed back to the view model.
        consumeWhenStarted(mediaPicker.primaryResults) { result ->
            viewModel.onSelected(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_album_preview,
            container, false
        )
        // The bottom bar binding must exist first, because the fragment binding takes it as an
        // argument.
        val nav = view.requireChildView<LinearLayout>(R.id.bottom_navigation).let {
            ViewAlbumPreviewNavigationBinding(
                it,
                it.requireChildView<TextView>(R.id.action_add),
                it.requireChildView<FrameLayout>(R.id.action_arrange),
                it.requireChildView<TextView>(R.id.action_delete),
            )
        }

        // The root must be a ConstraintLayout; the types for carousel, release and toolbar are
        // inferred from the binding's constructor.
        binding = FragmentAlbumPreviewBinding(
            view as ConstraintLayout,
            nav,
            view.requireChildView(R.id.carousel),
            view.requireChildView(R.id.release),
            view.requireChildView(R.id.toolbar),
        )
        setToolbar(binding.toolbar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted list replaces the carousel contents and reinstalls all four carousel
        // listeners.
        collectWhenViewCreated(viewModel.items) { list ->
            binding.carousel.contents = list
            binding.carousel.swapListener = { f, t ->
                viewModel.swapItems(f, t)
            }
            binding.carousel.commitDragAndDropListener = {
                (binding.bottomNavigation.actionArrange as FrameLayout).isEnabled = true
                // Items are rebuilt in the order of the override map's entries, and each takes the
                // entry's value (its new rank) as its rank. Ids not found in the current list are dropped.
                val order = viewModel.orderOverrideProvider.currentState()
                val items: MutableList<NordeBexItem> = arrayListOf()
                order.entries.forEach {
                    // Items are looked up in the view model's current value, not the collected
                    // list. For example, entries idB to 0 and idA to 1 give B with rank 0 followed
                    // by A with rank 1.
                    viewModel.items.value.find { i -> i.original.requireId() == it.key }?.original?.copy(rank = it.value)?.let { i ->
                        items.add(i)
                    }
                }
                viewModel.commitDragAndDrop(items)
            }
            // Arrange stays disabled from the start of a drag until the commit listener re-enables
            // it.
            binding.carousel.startDragAndDropListener = {
                (binding.bottomNavigation.actionArrange as FrameLayout).isEnabled = false
            }
            // Load success and failure for each carousel item are forwarded to the view model.
            binding.carousel.requestListener = (object : CarouselItemListener {
                override fun onItemLoaded(carouselItem: CarouselItem) {
                    viewModel.onItemLoaded(carouselItem)
                }

                override fun onItemError(e: Throwable, carouselItem: CarouselItem) {
                    viewModel.onItemError(e, carouselItem)
                }
            })
        }
        with(binding) {
            release.setOnClickListener {
                // The event is logged before publishing, and only when a logger was injected.
                if (eventLogger != null) eventLogger!!.trackEvent("Publish", null)
                viewModel.publish()
            }
        }
        // The add action is shown only while isLastPage emits true.
        collectWhenViewCreated(viewModel.isLastPage) {
            (binding.bottomNavigation.actionAdd as TextView).isVisible = it
        }
        collectWhenViewCreated(viewModel.canReorder) {
            (binding.bottomNavigation.actionArrange as FrameLayout).isVisible = it
        }
        // One flag controls both delete and release, so a false value hides both.
        collectWhenViewCreated(viewModel.hasItems) {
            (binding.bottomNavigation.actionDelete as TextView).isVisible = it
            binding.release.isVisible = it
        }
        collectWhenViewCreated(viewModel.arrangingFlow) {
            binding.carousel.setDraggingEnabled(it)
        }
        with(binding.bottomNavigation) {
            (actionArrange as FrameLayout).setOnClickListener {
                eventLogger?.trackEvent("Reorder", null)
                // Arranging goes through the shared click handler in mode 1 rather than through
                // the view model.
                AlbumPreviewClickListener(this@AlbumPreviewFragment, 1).onClick(it)
            }
            (actionAdd as TextView).setOnClickListener {
                // The event is logged with the source preview before the view model is asked to
                // add media.
                eventLogger?.trackEvent(
                    "Add",
                    mapOf("From" to "preview")
                )
                viewModel.addMedia()
            }
            (actionDelete as TextView).setOnClickListener {
                // Shows the carousel's dismiss dialog for its current item with the delete
                // message; the fragment is the DismissCallback, and its onDismiss deletes the
                // middle item.
                binding.carousel.showCurrentItemDismissDialog(it?.context?.getString(R.string.album_preview_dismiss_delete_message))
            }
        }
    }

    // Finds a child of the inflated layout or fails the way generated view bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
}
