package firestore2

import app.belletix.toPublishedItem
import app.publish.PublishInfo
import app.publish.PublishInfo.PublishSource
import com.google.firebase.firestore.DocumentSnapshot
import logging.Logger2

/**
 * Can be used wherever a function from DocumentSnapshot to PublishInfo is expected.
 */
class DocumentParser(
    private val spaceId: String
) : (DocumentSnapshot) -> PublishInfo {

    override operator fun invoke(document: DocumentSnapshot): PublishInfo {
        Logger2.debug(document.data.toString())
        // The document's own id becomes the publish source, and the constructor's spaceId goes on
        // every item.
        return document.toPublishedItem(
            spaceId = spaceId,
            publishSource = PublishSource.Standalone(documentKey = document.id)
        )
    }


}
