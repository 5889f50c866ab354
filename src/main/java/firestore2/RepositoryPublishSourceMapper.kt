/*
 * Lets a FirestoreSpaceRepository serve as the document-to-publish-source function by delegating
 * each call to its toPublishSource.
 */
package firestore2

import app.publish.PublishInfo.PublishSource
import com.google.firebase.firestore.DocumentSnapshot

class RepositoryPublishSourceMapper(
    private val repository: FirestoreSpaceRepository
) : (DocumentSnapshot) -> PublishSource {

    override operator fun invoke(document: DocumentSnapshot): PublishSource {
        return repository.toPublishSource(document)
    }
}
