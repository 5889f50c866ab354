package firestore2

import app.belletix.toNordeBexItem
import app.rank.RankIndexRequiredException
import com.google.firebase.firestore.QuerySnapshot
import la.unum.design.core.domain.entity.space.Space

/**
 * Reads the spaces of a query snapshot. Throws [RankIndexRequiredException] with the
 * document ids when any document has a missing rank or one longer than 15 characters.
 */
class SpaceListReader constructor(
    private val userId: String,
    private val spaceId: String?
) : (QuerySnapshot) -> List<Space> {

    override operator fun invoke(documents: QuerySnapshot): List<Space> {
        // One missing or overlong rank rejects the whole snapshot, and no spaces are returned.
        val rankNullOrTooLong = documents.any {
            val rank = it.get("rank", String::class.java)
            rank == null || rank.length > 15
        }

        if (rankNullOrTooLong) {
            throw RankIndexRequiredException(
                documents.toList()
                    .sortedWith(IndexComparator<Any>())
                    .sortedWith(RankComparator<Any>())
                    .map { it.id }
            )
        }

        // The output keeps snapshot order, not rank order. An empty snapshot gives an empty list.
        return documents.map { document ->
            document.toNordeBexItem(userId = userId, spaceId = spaceId, selectedSpace = null)
        }
    }

}
