/*
 * Passes a media picker result to the fragment, along with an action that reports the picked media
 * to the view model.
 */
package app.grid2

import la.unum.design.core.media.MediaPickerContract
import la.unum.design.grid.view.GridSpaceFragment

public class MediaSelectedHandler(
    private val fragment: GridSpaceFragment
) : (MediaPickerContract.Result) -> Unit {

    override fun invoke(media: MediaPickerContract.Result) {
        fragment.handle(media, SelectMediaAction(fragment, media))
    }
}
