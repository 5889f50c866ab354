/*
 * Reads Instagram business data through InstagramApi using a caller-supplied access token: account
 * ids, an account's profile with its media page, and single media items mapped to InstagramMedia.
 * Each method issues its requests one after another and returns freshly mapped objects without
 * caching anything.
 */
package app.network.repository

import app.account.repository.NameLookup
import app.belletix.InstagramDataMapper
import app.media.MidaRex
import app.media.InstagramMedia
import instagram.api.InstagramApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrofitFacebookRepository(
    private val facebookApi: InstagramApi
) : NameLookup {

    /**
     * Returns Instagram business account ids, not display names, one per account that has one;
     * accounts without it are skipped, so the list may be empty.
     */
    override suspend fun fetchNames(facebookAccessToken: String): List<String> {
        val accounts = facebookApi.fetchAccountIds(facebookAccessToken)
        val names = mutableListOf<String>()

        accounts.data.forEach {
            it.instagramBusinessAccount?.id?.let(names::add)
        }

        return names
    }

    override suspend fun fetchDetail(
        accountId: String,
        facebookAccessToken: String
    ): MidaRex {
        // Two sequential requests; if either throws, nothing is returned, and the media response
        // is turned into a page by InstagramDataMapper.
        val account = facebookApi.fetchAccountName(accountId, facebookAccessToken)
        val media = facebookApi.fetchMedia(accountId, facebookAccessToken)

        return MidaRex(
            id = accountId,
            mediaEntity = with(InstagramDataMapper) { media.toMediaPage() },
            username = account.username,
            profilePictureUrl = account.profilePictureUrl
        )
    }

    override suspend fun fetchItem(
        id: String,
        facebookAccessToken: String
    ): InstagramMedia {
        // Runs on the IO dispatcher; the comma-separated fields string selects which media
        // attributes the API returns.
        return withContext(Dispatchers.IO) {
            val instagramMedia = facebookApi.fetchMediaDetails(
                mediaId = id,
                commaSeparatedFields = "caption,username,id,timestamp,media_type,media_product_type,thumbnail_url,media_url,permalink",
                accessToken = facebookAccessToken
            )

            // VIDEO splits on product type, IGTV giving IGTV and anything else Video; any
            // unrecognised or missing type falls back to Image.
            val mediaType = when (instagramMedia.mediaType) {
                "IMAGE" -> InstagramMedia.MediaType.Image
                "VIDEO" -> {
                    if (instagramMedia.mediaProductType == "IGTV") {
                        InstagramMedia.MediaType.IGTV
                    } else {
                        InstagramMedia.MediaType.Video
                    }
                }
                "CAROUSEL_ALBUM" -> InstagramMedia.MediaType.Album
                else -> InstagramMedia.MediaType.Image
              }
            InstagramMedia(
                caption = instagramMedia.caption,
                id = instagramMedia.id,
                mediaType = mediaType,
                mediaUrl = instagramMedia.mediaUrl,
                thumbnailUrl = instagramMedia.thumbnailUrl,
                permalink = instagramMedia.permalink,
                timestamp = instagramMedia.timestamp,
                username = instagramMedia.username
            )
        }
    }
}
