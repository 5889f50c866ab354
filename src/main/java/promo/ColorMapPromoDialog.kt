/*
 * Fills in the shared promo bottom sheet for the color map with its own key, texts, image and
 * constraint layout. The gap comes from the arguments, and cancelling sets the view model's state
 * flow value to false.
 */
package promo

import androidx.fragment.app.viewModels
import app.di.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import la.unum.design.R

class ColorMapPromoDialog : PromoDialogFragment() {

    companion object {
        const val KEY_GAP = "KEY_GAP"
    }

    @Inject
    lateinit var factory: ViewModelProviderFactory<ColorMapViewModel>
    private val viewModel by viewModels<ColorMapViewModel> { factory }

    override val key get() = "color_map"
    /**
     * Throws if no arguments were set; a missing KEY_GAP reads as 0.
     */
    override val gap get() = requireArguments().getInt(KEY_GAP)
    override val layoutRes get() = R.layout.bottom_sheet_promo_color_map_constraints
    override val titleResId get() = R.string.menu_color
    override val textResId get() = R.string.color_map_payment_text
    override val imageResId get() = R.drawable.ic_color_map_payment_placeholder

    override fun resetState() {
        viewModel.colorMapStateProvider.stateFlow.value = false
    }
}
