package app.network.config

import la.unum.design.network.dto.WebConfigResponse
import retrofit2.http.GET

/**
 * The team web pages' links and the token they are opened with.
 */
interface WebConfigApi {
    @GET("v1/web-config")
    suspend fun getWebConfig(): WebConfigResponse
}
