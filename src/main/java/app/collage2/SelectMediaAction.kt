/*
 * Loads the first picked uri into the collage, with no saved image state, after logging an
 * analytics event.
 */
package app.collage2

import la.unum.design.collage.view.CollageFragment
import la.unum.design.core.media.MediaPickerContract

internal class SelectMediaAction(
    val media: MediaPickerContract.Result,
    val fragment: CollageFragment
) : () -> Unit {

    override fun invoke() {
        // An empty selection does nothing, not even the analytics event.
        media.media.firstOrNull()?.let { uri ->
            fragment.analytics.trackEvent(
                key = "selected_collage_media", props = null
            )
            fragment.viewModel.loadUri(
                uri = uri, imageState = null
            )
        }
    }

}
