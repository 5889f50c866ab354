/*
 * Turns a media picker result into a SelectMediaAction and lets the result's handle call run it
 * with the fragment as receiver.
 */
package app.collage2

import la.unum.design.collage.view.CollageFragment
import la.unum.design.core.media.MediaPickerContract

internal class MediaSelectionHandler(
    val fragment: CollageFragment
) : (MediaPickerContract.Result) -> Unit {

    override fun invoke(result: MediaPickerContract.Result) {
        val mediaSelectionAction = SelectMediaAction(
            media = result,
            fragment = fragment
        )
        with(fragment) { result.handle(mediaSelectionAction) }
    }

}
