/*
 * Takes the first entry of a picker result and asks the fragment's view model to replace with it,
 * wrapped in runWithErrorHandling.
 */
package app.grid2

import la.unum.design.core.media.MediaPickerContract
import la.unum.design.grid.view.GridSpaceFragment

public class MediaUriOpener(
    private val media: MediaPickerContract.Result,
    private val fragment: GridSpaceFragment
) : () -> Unit {

    override fun invoke() {
        val uri = media.media.toList().firstOrNull()
        // An empty result does nothing.
        if (uri != null) {
            val viewModel = fragment.viewModel
            with(viewModel) {
                runWithErrorHandling { replaceWith(uri) }
            }
        }
    }
}
