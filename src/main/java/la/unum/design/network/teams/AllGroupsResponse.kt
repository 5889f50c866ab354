/*
 * Models a groups listing response with an integer code, a status string and a list of group
 * entries. All three are passed up to UnumApiResponse, so the base fields hold the same values.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
data class AllGroupsResponse(
    override val code: Int,
    override val data: List<Data>,
    override val status: String
) : UnumApiResponse<List<AllGroupsResponse.Data>>(code, data, status) {

    /**
     * One group entry: the JSON key "_id" fills id, and only avatarUrl and subscriptionDetails may
     * be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "avatarUrl")
        val avatarUrl: String?,
        @Json(name = "freeTrialEnd")
        val freeTrialEnd: Long,
        @Json(name = "_id")
        val id: String,
        @Json(name = "memberCount")
        val memberCount: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "role")
        val role: String,
        @Json(name = "subscriptionDetails")
        val subscriptionDetails: SubscriptionDetails?
    )
}
