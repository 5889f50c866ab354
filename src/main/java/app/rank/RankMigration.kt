package app.rank

import app.account.repository.DataSource
import com.google.firebase.firestore.Source
import firestore2.FirestoreSpaceRepository
import ranking.LexoRankProvider
import update.SpaceContentItemUpdate

fun DataSource.toFirestoreSource(): Source = when (this) {
    DataSource.Cache -> Source.CACHE
    DataSource.Default -> Source.DEFAULT
}

/**
 * Thrown by a reader when documents have no rank or an old-style one; [ids] are the documents in
 * the order they should keep.
 */
class RankIndexRequiredException(val ids: List<String>) :
    IllegalStateException("Rank index required for ${ids.size} items")

/**
 * Gives the documents of a [RankIndexRequiredException] fresh lexorank ranks in their order, so the
 * failed read can be retried.
 */
class RankMigrationDeps(
    private val firestoreSpaceRepository: FirestoreSpaceRepository,
    private val rankProvider: LexoRankProvider
) {
    /** Returns true when the ranks were rewritten and the read should be retried. */
    suspend fun migrate(spaceId: String, cause: Throwable): Boolean {
        if (cause !is RankIndexRequiredException) return false
        val ranks = rankProvider.fetchItemsCount(cause.ids.size)
        firestoreSpaceRepository.updateNordeBexItemsFields(
            spaceId,
            cause.ids.zip(ranks).map { (id, rank) -> SpaceContentItemUpdate(id, mapOf("rank" to rank)) }
        )
        return true
    }
}
