/*
 * One click listener serves two buttons of the collage screen, chosen by mode: 0 opens a color
 * picker seeded with the grid's current background color, and any other value saves the collage
 * through the view model.
 */
package app.collage2

import android.view.View
import androidx.core.os.bundleOf
import app.collage.ColorPickerSheet
import app.collage.ui.dumpCollage
import app.flow.getFragmentClassName
import app.flow.showDialogSafely
import la.unum.design.grid.databinding.FragmentCollageBinding
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import la.unum.design.collage.view.CollageFragment

internal class CollageClickListener2(
    val fragment: CollageFragment,
    val binding: FragmentCollageBinding,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.analytics.trackEvent("clicked_collage_background", null)
                val currentColor = binding.collage.gridBackgroundColor
                val colorPickerSheet = ColorPickerSheet()
                colorPickerSheet.arguments = bundleOf("color" to currentColor)
                colorPickerSheet.showDialogSafely(
                    manager = fragment.childFragmentManager,
                    tag = ColorPickerSheet::class.getFragmentClassName()
                )
            }
            else -> {
                // Progress is shown before saving starts, and the view model's Idle state later
                // leaves this screen.
                fragment.analytics.trackEvent("save collage", null)


                fragment.binding.progress.setVisibility(View.VISIBLE)

                val collageView = binding.collage
                // The flow is cold, so dumpCollage runs only when createItem collects it, and
                // flowOn moves that work onto the collage's taskRunner; row and column come from
                // the navigation args.
                fragment.viewModel.createItem(
                    flow = flow { dumpCollage(collageView) }
                        .flowOn(binding.collage.taskRunner),
                    row = fragment.args.row,
                    column = fragment.args.column,
                )
            }
        }

    }

}
