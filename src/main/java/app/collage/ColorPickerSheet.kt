/*
 * Bottom sheet for choosing the collage grid background colour: a horizontal swatch list picks the
 * colour and a slider sets its alpha. The opening colour comes from the "color" argument and is
 * held in the view model as the current choice. Each swatch tap updates that choice, previews it
 * at once on the host CollageFragment's grid, and resubmits the list so the selection highlight
 * moves. Injection in onAttach must run before anything reads viewModel, because the factory backs
 * it.
 */
package app.collage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsManager
import app.colorpicker.ColorAdapter
import dagger.android.support.AndroidSupportInjection
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.withArgbChannels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.collage.view.CollageFragment
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.FragmentBackgroundBinding

class ColorPickerSheet : BottomSheetDialogFragment(), ColorListener {

  companion object {}

  lateinit var colorAdapter: ColorAdapter
  /**
   * Assigned in onAttach (the parent fragment); save and color taps cast it to CollageFragment.
   */
  lateinit var callback: HostFragment
  @Inject lateinit var factory: ViewModelProviderFactory<ColorPickerViewModel>
  @set:Inject var tracker: AnalyticsManager? = null
  val viewModel by viewModels<ColorPickerViewModel> { factory }
  private var binding: FragmentBackgroundBinding by autoCleared()

  override fun onAttach(context: Context) {
    // Injects factory and tracker; the lazy viewModel lookup fails on the uninitialized lateinit
    // factory if it is read before this runs.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    // The sheet is shown in its host's child fragment manager.
    callback = parentFragment as HostFragment
    // The adapter reports swatch taps back to this sheet through onColorSelected.
    colorAdapter = ColorAdapter(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheet);
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentBackgroundBinding.inflate(inflater, container, false)
    this.binding = binding
    // This is reset from the arguments each time the view is built; a missing "color" key gives 0.
    viewModel.selectedColor = requireArguments().getInt("color")
    // Cancel puts back the colour the sheet opened with; save keeps the previewed one and logs it.
    binding.cancel.setOnClickListener(BackgroundClickListener(this, 0))
    binding.save.setOnClickListener(BackgroundClickListener(this, 1))
    val lm = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
    binding.colors.layoutManager = lm
    // Scroll to the selected color only once, after the first list is committed
    var scrolled = false
    // This runs on every list commit, including those after later taps; the captured flag limits
    // scrolling to the first commit.
    colorAdapter.onCommitted = {
      if (!scrolled) {
        val selected = colorAdapter.items.indexOfFirst { item -> item.isSelected }
        binding.colors.smoothScrollToPosition(selected)
      }
      scrolled = true
    }
    colorAdapter.submitItems(
        viewModel.colorListUseCase.withSelection(
            ColorAdapter.COLORS,
            selectedColor = viewModel.selectedColor.withArgbChannels(a = 0xFF)
        )
    )
    binding.colors.adapter = colorAdapter
    // Alpha channel (0..255) shown as a percentage
    binding.seekbar.setValue(((viewModel.selectedColor shr 24 and 0xff) / 2.55f).toFloat())
    binding.seekbar.addOnChangeListener(SliderListener(this))
    return binding.root
  }

  override fun onColorSelected(color: Int) {
    // A swatch tap resets the slider to 100, fully opaque, before the new colour is stored,
    // previewed on the grid and highlighted in the list.
    binding.seekbar.setValue(100f)
    viewModel.selectedColor = color
    (callback as CollageFragment).binding.collage.gridBackgroundColor = color
    colorAdapter.submitItems(
        viewModel.colorListUseCase.withSelection(
            ColorAdapter.COLORS,
            selectedColor = color.withArgbChannels(a = 0xFF)
        )
    )
  }
}
