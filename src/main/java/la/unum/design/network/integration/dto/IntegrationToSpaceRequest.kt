/*
 * Request body holding one integration id, sent under the JSON key integration.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class IntegrationToSpaceRequest(
    @Json(name = "integration")
    val integrationId: String
)
