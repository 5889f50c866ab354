/*
 * A Retrofit suspend call that POSTs a create-space request and returns the server's response.
 */
package api

import la.unum.design.network.dto.CreateSpaceRequest
import la.unum.design.network.dto.CreateSpaceResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SpacesApi {
    @POST("v1/spaces")
    suspend fun createSpace(@Body request: CreateSpaceRequest): CreateSpaceResponse
}
