/*
 * Holds five required string settings, each mapped to the JSON key of the same name, and the
 * JsonClass annotation tells Moshi to use a dedicated adapter class.
 */
package la.unum.design.core.domain.entity.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebConfig(
    @Json(name = "createTeamLink") val createTeamLink: String,
    @Json(name = "teamTrialFinishedLink") val teamTrialFinishedLink: String,
    @Json(name = "teamMembersLink") val teamMembersLink: String,
    @Json(name = "marketplaceLink") val marketplaceLink: String,
    @Json(name = "jwtToken") val jwtToken: String
)
