package firestore2

import app.belletix.InstagramDataMapper
import com.google.firebase.firestore.DocumentSnapshot
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Reads one space content document; a document that does not exist gives null.
 */
class SpaceFromDocument(
    private val spaceId: String
) : (DocumentSnapshot) -> NordeBexItem? {

    override operator fun invoke(document: DocumentSnapshot): NordeBexItem? =
        if (document.exists()) InstagramDataMapper.toNordeBexItem(document, spaceId, null, null) else null
}
