package firestore2

import app.belletix.toNordeBexItem
import com.google.firebase.firestore.DocumentSnapshot
import la.unum.design.core.domain.entity.space.Space

class SpaceSnapshotParser(
    private val userId: String
) : (DocumentSnapshot) -> Space {

    override operator fun invoke(snapshot: DocumentSnapshot): Space {
        // Only the user id is applied; no spaceId or selected space is passed.
        return snapshot.toNordeBexItem(userId = userId, spaceId = null, selectedSpace = null)
    }
}
