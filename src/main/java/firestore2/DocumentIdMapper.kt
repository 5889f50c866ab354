/*
 * Maps a Firestore document to a standalone publish source keyed by the document's own id.
 */
package firestore2

import app.publish.PublishInfo.PublishSource
import com.google.firebase.firestore.DocumentSnapshot

object DocumentIdMapper : (DocumentSnapshot) -> PublishSource {
    override operator fun invoke(document: DocumentSnapshot): PublishSource {
        return PublishSource.Standalone(documentKey = document.id)

    }
}
