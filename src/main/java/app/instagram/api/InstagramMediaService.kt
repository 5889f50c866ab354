/*
 * Retrofit endpoint that fetches one media page from a full page link.
 */
package app.instagram.api

import la.unum.design.network.instagram.dto.MediaList
import retrofit2.http.GET
import retrofit2.http.Url

interface InstagramMediaService {

    @GET
    suspend fun fetchMediaPage(@Url pageLink: String): MediaList
}
