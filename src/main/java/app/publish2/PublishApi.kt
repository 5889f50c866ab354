/*
 * Retrofit interface for publish scheduling, with suspend calls. It lists schedules page by page,
 * cancels a publish, deletes a schedule and publishes from a space.
 */
package app.publish2

import la.unum.design.network.publish.DeleteRequest
import la.unum.design.network.publish.PublishRequest
import la.unum.design.network.publish.ScheduleResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PublishApi {

    /**
     * Retrofit leaves a null limit or cursor out of the query.
     */
    @GET("/v1/publish/schedules")
    suspend fun getSchedules(
        @Query("groupId") groupId: String,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?
    ): ScheduleResponse

    @HTTP(method = "DELETE", path = "/v2/publish", hasBody = true)
    suspend fun cancelPublish(@Body request: DeleteRequest): Response<Unit>

    @DELETE("/v1/publish/schedules/{id}")
    suspend fun deleteSchedule(@Path("id") id: String): Response<Unit>

    @POST("/v1/publishFromSpace")
    suspend fun publishFromSpace(@Body request: PublishRequest): Any
}
