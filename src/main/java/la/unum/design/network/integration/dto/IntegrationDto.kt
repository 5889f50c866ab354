/*
 * Describes a single integration record in JSON. Its fields resemble GetIntegrationsResponse.Data
 * but carry a user string instead of userId and no __v; _id maps to id, and @JsonClass asks Moshi
 * for an adapter.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class IntegrationDto(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "avatarImageUrl") val avatarImageUrl: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "expirationDate") val expirationDate: String?,
    @Json(name = "_id") val id: String,
    @Json(name = "properties") val properties: Properties,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "user") val user: String?,
)
