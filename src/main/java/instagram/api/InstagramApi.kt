/*
 * Declares Retrofit suspend endpoints for a v11.0 Graph API that fetch an account's business
 * account ids, a user's username and profile picture, a user's media list, and chosen fields of
 * one media item. Each request carries the token as an access_token query parameter.
 */
package instagram.api

import la.unum.design.network.instagram.dto.MidaRexIds
import la.unum.design.network.instagram.dto.MidaRexName
import la.unum.design.network.instagram.dto.MediaList
import la.unum.design.network.instagram.dto.MediaResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InstagramApi {
    @GET("v11.0/{ig-user-id}/media")
    suspend fun fetchMedia(
        @Path("ig-user-id") midaRexId: String,
        @Query(value = "access_token") accessToken: String,
    ): MediaList

    /**
     * The fixed fields query sits in the path string, so Retrofit appends access_token after it
     * with an ampersand.
     */
    @GET("/v11.0/{ig-user-id}?fields=username,profile_picture_url")
    suspend fun fetchAccountName(
        @Path("ig-user-id")
        instagramUserId: String,
        @Query(value = "access_token") accessToken: String,
    ): MidaRexName

    @GET("/v11.0/me/accounts?fields=instagram_business_account")
    suspend fun fetchAccountIds(
        @Query(value = "access_token") accessToken: String,
    ): MidaRexIds

    /**
     * The caller picks the returned fields by joining their names with commas, as in "a,b,c".
     */
    @GET("/v11.0/{ig-media-id}")
    suspend fun fetchMediaDetails(
        @Path("ig-media-id") mediaId: String,
        @Query(value = "fields") commaSeparatedFields: String,
        @Query(value = "access_token") accessToken: String,
    ): MediaResponse
}
