/*
 * Looks up Instagram media and account data through InstagramApi on the IO dispatcher and maps the
 * responses into InstagramMedia and MidaRex. Each API call is wrapped in withRetry, whose
 * predicate accepts only InstagramException failures with reason NoAccess. findItem returns a
 * single media item, and findItemById returns the account together with its media converted to a
 * page.
 */
package app.network.repository

import app.account.repository.ItemLookup
import app.belletix.InstagramDataMapper
import app.instagram.api.InstagramException
import app.media.MidaRex
import app.media.InstagramMedia
import app.media.InstagramMedia.MediaType
import event.flow.retry
import instagram.InstagramApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrofitInstagramRepository(private val instagramApi: InstagramApi) : ItemLookup {

    /**
     * This passes retries = 5 and delayMillis = 5000 to retry, and the predicate accepts only
     * InstagramException failures with reason NoAccess.
     */
    private suspend fun <T> withRetry(block: suspend () -> T): T {
        return retry(
            retries = 5,
            delayMillis = 5000,
            predicate = {
                it is InstagramException && it.reason == InstagramException.ErrorReason.NoAccess
            },
            block = { block() }
        )
    }

    override suspend fun findItem(id: String, accessToken: String): InstagramMedia {
        return withContext(Dispatchers.IO) {
            val result = withRetry {
                // The fields string lists the response fields requested, and the mapping below
                // reads each of them.
                instagramApi.getMedia(
                    mediaId = id,
                    accessToken = accessToken,
                    fields = "caption,username,id,timestamp,media_type,thumbnail_url,media_url,permalink"
                )
            }

            // Only "VIDEO" and "CAROUSEL_ALBUM" are recognised; any other media type string
            // becomes Image.
            val mediaType = when (result.mediaType) {
                "VIDEO" -> MediaType.Video
                "CAROUSEL_ALBUM" -> MediaType.Album
                else -> MediaType.Image
            }
            InstagramMedia(
                caption = result.caption,
                id = result.id,
                mediaType = mediaType,
                mediaUrl = result.mediaUrl,
                thumbnailUrl = result.thumbnailUrl,
                permalink = result.permalink,
                timestamp = result.timestamp,
                username = result.username
            )
        }
    }

    override suspend fun findItemById(accessToken: String): MidaRex {
        return withContext(Dispatchers.IO) {
            // Only id, media and username are requested, so profilePictureUrl is set to null
            // below.
            val account = withRetry { instagramApi.getMe(fields = "id,media,username", accessToken = accessToken) }
            // with(InstagramDataMapper) brings its toMediaPage extension into scope to convert the
            // account's media list.
            val mediaPage = with(InstagramDataMapper) { account.mediaList.toMediaPage() }
            return@withContext MidaRex(
                id = account.id,
                mediaEntity = mediaPage,
                username = account.username,
                profilePictureUrl = null
            )
        }
    }
}
