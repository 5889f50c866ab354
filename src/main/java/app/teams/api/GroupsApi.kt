/*
 * Retrofit endpoints for groups: one fetches a single group by putting its id into the path, and
 * the other lists all groups.
 */
package app.teams.api

import la.unum.design.network.teams.AllGroupsResponse
import la.unum.design.network.teams.GroupResponse

import retrofit2.http.GET
import retrofit2.http.Path

public interface GroupsApi {
    @GET("v1/groups/{groupId}")
    public suspend fun getGroup(
        @Path("groupId") groupId: String,
    ): GroupResponse

    @GET("v1/groups")
    public suspend fun getAllGroups(): AllGroupsResponse
}
