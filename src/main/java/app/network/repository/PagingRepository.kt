/*
 * Fetches one media page from the Instagram media service by its page string and maps the returned
 * DTO to a MediaListEntity through InstagramDataMapper.
 */
package app.network.repository

import app.account.repository.ResolverSource
import app.belletix.InstagramDataMapper
import app.instagram.api.InstagramMediaService
import app.media.MediaListEntity

class PagingRepository(
    private val pagingApi: InstagramMediaService
) : ResolverSource {

    override suspend fun resolve(page: String): MediaListEntity? {
        val dto = pagingApi.fetchMediaPage(page)
        return with(InstagramDataMapper) { dto.toMediaPage() }
    }
}
