/*
 * Hosts the collage editor screen: it builds a CollageView grid sized from the navigation
 * arguments, wires the bottom actions, colour strip and save button, and routes colour picks, text
 * edits and picked media into the view or its view model. Colour picks and text edits reach the
 * canvas through invalidateAfter with an action or layer object. Selection changes reported by the
 * view decide which controls are visible. Layer transforms, texts and background colour are
 * written to the saved bundle and replayed through the view model in onViewCreated. Leaving the
 * screen with content opens the photo editor dialog instead of navigating up.
 */
package la.unum.design.collage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collage.ColorListener
import app.collage.HostFragment
import app.collage.ui.SetColorOnLayerAction
import app.collage.ui.SetTextOnLayerAction
import app.collage.ui.TextLayer
import app.collage2.CollageClickListener
import app.collage2.CollageClickListener2
import app.collage2.CollageFragmentArgs
import app.collage2.CollageFragmentViewModel
import app.collage2.CollageStateHandler
import app.collage2.MediaSelectionHandler
import app.colorpicker.ColorAdapter
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.withArgbChannels
import app.flow.showDialogSafely
import app.photoedit.PhotoEditorDialogFragment
import app.text.edit.TextEditListener
import app.text.edit.TextEditSheet
import dagger.android.HasAndroidInjector
import analytics.AnalyticsManager
import collage.CollageState
import collage.ImageState
import collage.TextState
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.collage.introduction.CollageAlignment
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.media.MediaPicker
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentCollageBinding
import la.unum.design.grid.view.colage.CollageView

class CollageFragment :
    FragmentBase(),
    HostFragment,
    CollageView.OnSelectionChangedListener,
    TextEditListener,
    CollageView.OnTextClickListener,
    ColorListener,
    HasAndroidInjector {

    @Inject
    lateinit var mediaPicker: MediaPicker

    @Inject
    internal lateinit var factory: ViewModelProviderFactory<CollageFragmentViewModel>

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * Created with the fragment as its ColorListener, so a tap on a swatch calls onColorSelected;
     * it outlives each view and is attached again to the new RecyclerView in onViewCreated.
     */
    private val adapter = ColorAdapter(this)

    /**
     * The injected factory is read only on first access, so injection must have happened before
     * viewModel is touched.
     */
    internal val viewModel: CollageFragmentViewModel by viewModels { factory }

    var binding by autoCleared<FragmentCollageBinding>()

    override fun onColorSelected(color: Int) {
        // The picked colour is kept in the view model's loadingCount, which onViewCreated reads
        // back to mark the same swatch after the view is recreated.
        viewModel.loadingCount = color
        // The list is resubmitted so the selection moves to the picked swatch, matched with its a
        // channel set to 0xFF, e.g. 0x80FF0000 is matched as 0xFFFF0000.
        adapter.submitItems(viewModel.colorListUseCase.withSelection(ColorAdapter.COLORS, color.withArgbChannels(a = 0xFF)))
        with(binding.collage) {
            invalidateAfter(SetColorOnLayerAction(this, color))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate, so there is one subscription per fragment instance rather than
        // one per view.
        consumeWhenStarted(mediaPicker.primaryResults, MediaSelectionHandler(this))
    }

    /**
     * Read lazily from the navigation arguments; column, row and position drive the title, the
     * grid size and the alignment.
     */
    internal val args by navArgs<CollageFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_collage, container, false)
        binding = FragmentCollageBinding.bind(view)
        setToolbar(binding.toolbar)

        // The size goes into the title as column by row, e.g. column 3 and row 2 give "3x2".
        binding.toolbar.title = getString(R.string.collage_title, "${args.column}x${args.row}")

        // The up arrow behaves like the back press registered in onViewCreated: both go through
        // onDoneClicked.
        binding.toolbar.setNavigationOnClickListener {
            onDoneClicked()
        }
        return view
    }

    override fun onDestroyView() {
        // Runs before super so the auto-cleared binding is still available. Recycled bitmaps can't
        // be drawn again; a new view reloads images from their URIs. Only the screen-sized copies
        // are recycled: the picked images stay Glide's until the view model clears their loads.
        // The view's task thread ends with it.
        binding.collage.items.forEach {
            if (it.scaled != it.bitmap) it.scaled.recycle()
        }
        binding.collage.taskRunner.close()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Create collage")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving can happen while no view exists; the binding is read only when view is non-null,
        // and otherwise no collage state is written.
        if (view != null) with(binding.collage) {
            // Only each image's transform, z-order and URI are stored, not its bitmap;
            // onViewCreated reloads the pixels from the URI.
            val state = CollageState(items.map {
                ImageState(it.rotationAngle, it.scale, it.translation, it.zIndex, it.uri)
            }, textItems.map {
                TextState(
                    it.translation,
                    it.rotationAngle,
                    it.zIndex,
                    it.scale,
                    it.columnsCount,
                    it.text,
                    it.textColor
                )
            }, gridBackgroundPaint.color)

            // The key must match the one read in onViewCreated.
            outState.putParcelable("COLLAGE_STATE", state)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindErrorHandling(viewModel)

        // Grid dimensions are set on the view before the view model is initialised with the same
        // column count.
        binding.collage.rowCount = args.row
        binding.collage.visibleColumnsCount = args.column

        with(binding.bottomNavigation) {
            actionAdd.setOnClickListener {
                mediaPicker.launchCreate()
            }
            // The background action, text action and save button use click listener classes that
            // take an integer selector: 0 here, 1 for text and for save.
            actionBackground.setOnClickListener(CollageClickListener2(this@CollageFragment, binding, 0))
            actionText.setOnClickListener(CollageClickListener(this@CollageFragment, 1))

            actionDelete.setOnClickListener {
                binding.collage.deleteSelected()
            }
        }

        binding.colors.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        // Marks the swatch stored by the last onColorSelected, since the view model outlives the
        // view.
        adapter.submitItems(viewModel.colorListUseCase.withSelection(ColorAdapter.COLORS, viewModel.loadingCount))
        binding.colors.adapter = adapter

        binding.collage.onTextClickListener = this
        binding.collage.onSelectionChangedListener = this

        binding.save.setOnClickListener {
            // Tapping save on an empty collage does nothing.
            if (binding.collage.hasContent()) {
                CollageClickListener2(this, binding, 1).onClick(it)
            }
        }

        // The collage view enables and disables save through this callback.
        binding.collage.selectionStateListener = { binding.save.isEnabled = it }

        doOnBackPress { onDoneClicked() }

        consumeWhenViewCreated(viewModel.state, CollageStateHandler(this))
        val numColumns = args.column
        // args.position must be the name of a CollageAlignment entry; valueOf throws on any other
        // string.
        val sizeType = CollageAlignment.valueOf(args.position)
        viewModel.initCollage(numColumns, sizeType)

        // Restore the layers written in onSaveInstanceState
        savedInstanceState?.getParcelable<CollageState>("COLLAGE_STATE")?.let { state ->
            state.images.forEach {
                // Each image is reloaded from its URI and paired with its saved transform and
                // z-order.
                viewModel.loadUri(it.uri, it)
            }

            // Text layers and the background colour are not reloaded here; they go to the view
            // model as a RestoreState.
            viewModel.update(
                viewModel.state,
                CollageFragmentViewModel.ViewState.RestoreState(state.texts, state.color)
            )
        }
    }

    fun onDoneClicked() {
        // An empty collage is left directly; one with content opens the photo editor as a child
        // dialog flagged as a collage.
        if (binding.collage.hasContent()) {
            PhotoEditorDialogFragment().apply {
                arguments = bundleOf("isCollage" to true)
            }.showDialogSafely(childFragmentManager)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onTextClick(text: String) {
        // Opens the text sheet with the clicked text; its result comes back through updateText or
        // createText.
        TextEditSheet.show(childFragmentManager, text, true)
    }

    override fun onSelectionChanged(selected: Boolean, editable: Boolean) {
        listOf(
            binding.bottomNavigation.actionAdd,
            binding.bottomNavigation.actionBackground,
            binding.bottomNavigation.actionText
        ).forEach {
            // The add, background and text actions show only when nothing is selected. The delete
            // action (it deletes the selected layer) shows only during a selection.
            it.isVisible = !selected
        }

        listOf(binding.bottomNavigation.actionDelete).forEach {
            it.isVisible = selected
        }

        // Colour swatches show only for a selected layer that is also editable, e.g. selected but
        // not editable hides them.
        binding.colors.isVisible = selected && editable
    }

    /**
     * Changes the text of an existing layer, while createText adds a new TextLayer; both log the
     * same analytics event.
     */
    override fun updateText(valueText: String) {
        analytics.trackEvent("selected_collage_text", null)
        with(binding.collage) {
            invalidateAfter(SetTextOnLayerAction(this, valueText))
        }
    }

    override fun createText(valueText: String) {
        analytics.trackEvent("selected_collage_text", null)
        with(binding.collage) {
            invalidateAfter(TextLayer(this, null, valueText))
        }
    }

}
