package app.grid2

import android.os.Bundle
import app.flow.getFragmentClassName
import app.flow.showDialogSafely
import databinding.FragmentGridSpaceBinding
import app.ui2.findViewHolderForViewType
import la.unum.design.R
import la.unum.design.grid.view.GridSpaceFragment
import promo.ColorMapPromoDialog

class ShowGapSheetAction(
    private val fragment: GridSpaceFragment,
    private val binding: FragmentGridSpaceBinding,
) : () -> Unit {
    override fun invoke() {
        val fm = fragment.childFragmentManager
        val list = binding.list

        // Gap in pixels. Both the header and unum holders must be laid out; if either is missing,
        // promo_default_gap is used instead.
        val description =
            // try to find the header
            list.findViewHolderForViewType(R.layout.item_grid_space_header)?.let { album ->
                // try to find unum
                list.findViewHolderForViewType(R.layout.item_grid_space_unum)?.let { unum ->
                    // sum the heights of the banner, the header and the unum item
                    val gap = binding.banner.height + album.itemView.height + unum.itemView.height
                    // Example: banner 120, header 300, unum 200 and spacing_6 of 24 gives a gap of
                    // 644.
                    gap + fragment.resources.getDimensionPixelSize(R.dimen.spacing_6)
                }
            } ?: fragment.resources.getDimensionPixelSize(R.dimen.promo_default_gap) // use default if a view holder is not found

        ColorMapPromoDialog().apply {
            // pass the gap to the promo dialog
            arguments = Bundle().apply {
                // The dialog receives the computed gap under this key.
                putInt("KEY_GAP", description)
            }
        }.showDialogSafely(
            manager = fm,
            tag = ColorMapPromoDialog::class.getFragmentClassName(),
        )
        // This is reported right after the show request, in both the measured and default cases.
        fragment.viewModel.onGapPromoShown()
    }
}
