package instagram

import la.unum.design.network.instagram.dto.MeResponse
import la.unum.design.network.instagram.dto.MediaResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Instagram Basic Display: the personal account and its media, each read with the user's token.
 */
interface InstagramApi {
    @GET("/{media-id}")
    suspend fun getMedia(
        @Path("media-id") mediaId: String,
        @Query("access_token") accessToken: String,
        @Query("fields") fields: String,
    ): MediaResponse

    @GET("/me")
    suspend fun getMe(
        @Query("fields") fields: String,
        @Query("access_token") accessToken: String,
    ): MeResponse
}
