/*
 * Models the reply to an integrations listing: a numeric code, a status string and a list of
 * integration records, all three passed to the UnumApiResponse constructor; @JsonClass asks Moshi
 * for adapters for both classes.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
data class GetIntegrationsResponse(
    override val code: Int,
    override val data: List<Data>,
    override val status: String,
) : UnumApiResponse<List<GetIntegrationsResponse.Data>>(code, data, status) {

    /**
     * Non-null properties must arrive as non-null JSON values; nullable ones may be absent or
     * null, and the keys _id and __v map to id and v.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "accessToken") val accessToken: String,
        @Json(name = "avatarImageUrl") val avatarImageUrl: String?,
        @Json(name = "createdAt") val createdAt: String?,
        @Json(name = "expirationDate") val expirationDate: String?,
        @Json(name = "_id") val id: String,
        @Json(name = "properties") val properties: Properties,
        @Json(name = "title") val title: String,
        @Json(name = "type") val type: String,
        @Json(name = "updatedAt") val updatedAt: String?,
        @Json(name = "userId") val userId: String?,
        @Json(name = "__v") val v: Int?,
    )
}
