package integration

import la.unum.design.network.integration.dto.GetIntegrationsResponse
import la.unum.design.network.integration.dto.IntegrationRequest
import la.unum.design.network.integration.dto.IntegrationResponse
import la.unum.design.network.integration.dto.IntegrationToSpaceRequest
import la.unum.design.network.integration.dto.SpaceIntegrationResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The social-account integrations of a user or team, and the one integration linked to a space.
 */
interface IntegrationApi {
    @POST("v1/integrations")
    suspend fun saveIntegration(
        @Query("upsert") upsert: Boolean,
        @Body body: IntegrationRequest,
    ): IntegrationResponse

    @PATCH("v1/integrations/{integrationId}")
    suspend fun updateIntegration(
        @Path("integrationId") integrationId: String,
        @Body body: IntegrationRequest,
    ): IntegrationResponse

    /** Either the user id or the group id is sent; a null one is left out of the query. */
    @GET("v1/integrations")
    suspend fun getAccountIntegrations(
        @Query("userId") userId: String?,
        @Query("groupId") groupId: String?,
    ): GetIntegrationsResponse

    @DELETE("v1/integrations/{integrationId}")
    suspend fun deleteIntegration(@Path("integrationId") integrationId: String)

    @GET("v1/spaces/{spaceId}/integration")
    suspend fun getIntegration(@Path("spaceId") spaceId: String): SpaceIntegrationResponse

    @POST("v1/spaces/{spaceId}/integration")
    suspend fun connectWithSpace(
        @Path("spaceId") spaceId: String,
        @Body body: IntegrationToSpaceRequest,
    ): SpaceIntegrationResponse
}
