package firestore2

import app.belletix.InstagramDataMapper
import app.rank.RankIndexRequiredException
import com.google.firebase.firestore.QuerySnapshot
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Reads the spaces of a query snapshot. Throws [RankIndexRequiredException] with the
 * document ids when any document has a missing rank or one longer than 15 characters.
 */
class SpaceListReader constructor(
    private val spaceId: String?,
    private val albumNordeBexItemId: String?
) : (QuerySnapshot) -> List<NordeBexItem> {

    override operator fun invoke(documents: QuerySnapshot): List<NordeBexItem> {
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
            InstagramDataMapper.toNordeBexItem(document, spaceId, albumNordeBexItemId, null)
        }
    }

}
