/*
 * When invoked, reports the picked media from a picker result to the fragment's view model.
 */
package app.grid2

import la.unum.design.core.media.MediaPickerContract
import la.unum.design.grid.view.GridSpaceFragment

public class SelectMediaAction(
    private val fragment: GridSpaceFragment,
    private val media: MediaPickerContract.Result
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onMediaPicked(media.media)
    }
}
