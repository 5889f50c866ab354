package app.media3

import android.net.Uri
import event.flow.ConsumableEventFlow

/**
 * The host of the media shared into the app (MainActivity): GridSpaceFragment imports whatever
 * [MediaImportViewModel.importedMedia] hands out.
 */
interface MediaImportProvider {
    val mediaImportViewModel: MediaImportViewModel
}

/** Uris of media shared into the app, each list consumed once. */
interface MediaImportViewModel {
    val importedMedia: ConsumableEventFlow<List<Uri>>
}
