/*
 * Passes a media picker result to the fragment, along with an action that replaces content using
 * the first picked URI.
 */
package app.grid2

import la.unum.design.core.media.MediaPickerContract
import la.unum.design.grid.view.GridSpaceFragment

public class MediaUploadHandler(
    private val fragment: GridSpaceFragment
) : (MediaPickerContract.Result) -> Unit {

    override fun invoke(media: MediaPickerContract.Result) {
        fragment.handle(media, MediaUriOpener(media, fragment))
    }
}
