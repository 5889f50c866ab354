/*
 * Models the web-config reply: an integer code, a status string and a Data object holding a token
 * and four link strings, all required.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
data class WebConfigResponse(override val code: Int,
                             override val data: Data,
                             override val status: String) : UnumApiResponse<WebConfigResponse.Data>(code, data, status) {
    /**
     * Decoded by WebConfigResponse_DataJsonAdapter, with each property mapped to its snake_case
     * key.
     */
    @JsonClass(generateAdapter = true)
    data class Data(@Json(name = "token") val token: String,
                    @Json(name = "create_team_link") val createTeamLink: String,
                    @Json(name = "team_trial_finished_link") val teamTrialFinishedLink: String,
                    @Json(name = "team_members_link") val teamMembersLink: String,
                    @Json(name = "marketplace_link") val marketplaceLink: String)
}
