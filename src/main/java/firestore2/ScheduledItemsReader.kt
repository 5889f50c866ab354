/*
 * Converts the documents of a query snapshot to PublishInfo in iteration order. It uses userId as
 * the space id and the injected mapper for each publish source. A document whose mapping or
 * conversion throws is logged and dropped, so the result can be shorter than the snapshot, or
 * empty.
 */
package firestore2

import app.publish.PublishInfo
import app.publish.PublishInfo.PublishSource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import logging.Logger2

/**
 * Maps Firestore documents to [PublishInfo] instances, skipping documents
 * that cannot be read.
 */
class ScheduledItemsReader constructor(
    firestore: FirestoreDataSource,
    private val mapper: (DocumentSnapshot) -> PublishSource,
    private val userId: String,
) : (QuerySnapshot) -> List<PublishInfo> {

    override operator fun invoke(documents: QuerySnapshot): List<PublishInfo> {
        val list = mutableListOf<PublishInfo>()
        for (document in documents) {
            // mapper(document) is evaluated inside the block, so runCatching catches its
            // exceptions as well as the conversion's.
            val publishedItem = runCatching {
                document.toPublishedItem(
                    spaceId = userId,
                    publishSource = mapper(document),
                )
            }.onFailure {
                // Only the field map is logged; the caught exception itself is not included in the
                // message.
                Logger2.error("Failed to read scheduled item: ${document.data}")
            }.getOrNull()

            if (publishedItem != null) {
                list.add(publishedItem)
            }
        }

        return list
    }

}
