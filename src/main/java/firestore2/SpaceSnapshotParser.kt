/*
 * Converts one space document into a NordeBexItem through InstagramDataMapper. It supplies only
 * the user id and passes null for the space and album ids.
 */
package firestore2

import app.belletix.InstagramDataMapper
import com.google.firebase.firestore.DocumentSnapshot
import la.unum.design.core.domain.entity.space.NordeBexItem

class SpaceSnapshotParser(
    private val userId: String
) : (DocumentSnapshot) -> NordeBexItem {

    override operator fun invoke(snapshot: DocumentSnapshot): NordeBexItem {
        return InstagramDataMapper.toNordeBexItem(snapshot, null, null, userId)
    }
}
