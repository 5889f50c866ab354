/*
 * Holds an integration request as nullable string fields plus an optional Properties object, each
 * defaulting to null and mapped to the JSON key of the same name. IntegrationRequestJsonAdapter
 * reads and writes it.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class IntegrationRequest(
    @Json(name = "userId")
    val userId: String? = null,
    @Json(name = "groupId")
    val groupId: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "redirectUri")
    val redirectUri: String? = null,
    @Json(name = "avatarImageUrl")
    val avatarImageUrl: String? = null,
    @Json(name = "accessToken")
    val accessToken: String? = null,
    @Json(name = "expirationDate")
    val expirationDate: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "properties")
    val properties: Properties? = null
)
