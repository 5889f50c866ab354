/*
 * Turns one Firestore document into a PublishInfo for a fixed space id. The document's id becomes
 * a standalone publish source, and the field conversion is handed to InstagramDataMapper through
 * toPublishedItem.
 */
package firestore2

import app.belletix.InstagramDataMapper
import app.publish.PublishInfo
import app.publish.PublishInfo.PublishSource
import com.google.firebase.firestore.DocumentSnapshot
import logging.Logger2

class DocumentParser(
    private val spaceId: String
) : (DocumentSnapshot) -> PublishInfo {

    override operator fun invoke(document: DocumentSnapshot): PublishInfo {
        // Logs the raw field map first, so the input of a conversion that throws still shows up in
        // debug output.
        Logger2.debug(document.data.toString())
        return document.toPublishedItem(
            spaceId = spaceId,
            publishSource = PublishSource.Standalone(documentKey = document.id)
        )
    }


}

/** The publish mapper under the name and argument names the readers here use. */
internal fun DocumentSnapshot.toPublishedItem(spaceId: String, publishSource: PublishSource): PublishInfo =
    with(InstagramDataMapper) { toPublishedContent(publishSource, spaceId) }
