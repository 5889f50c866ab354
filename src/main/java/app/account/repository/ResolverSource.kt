/*
 * Resolves an id to a MediaListEntity, or to null.
 */
package app.account.repository

import app.media.MediaListEntity

interface ResolverSource {
    suspend fun resolve(id: String): MediaListEntity?
}
