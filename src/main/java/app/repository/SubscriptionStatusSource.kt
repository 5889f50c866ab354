/*
 * Resolves an id to a MediaListEntity by delegating to PagingRepository, and a null result passes
 * through unchanged.
 */
package app.repository

import app.account.repository.ResolverSource
import app.media.MediaListEntity
import app.network.repository.PagingRepository

class SubscriptionStatusSource(
    private val source: PagingRepository,
) : ResolverSource {

    override suspend fun resolve(id: String): MediaListEntity? = source.resolve(id)
}
