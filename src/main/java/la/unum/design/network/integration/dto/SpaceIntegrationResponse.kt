/*
 * Models the JSON envelope returned for a space integration: a numeric code, a status string and
 * an optional Data payload, all passed up to the shared UnumApiResponse base, with Moshi adapters
 * generated for both classes.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
data class SpaceIntegrationResponse(override val code: Int,
                                    override val data: Data?,
                                    override val status: String): UnumApiResponse<SpaceIntegrationResponse.Data?>(code, data, status) {

  @JsonClass(generateAdapter = true)
  data class Data(@Json(name = "_id") val id: String,
                  @Json(name = "integration") val integration: IntegrationDto?,
                  @Json(name = "spaceId") val spaceId: String,
                  @Json(name = "__v") val v: Int?)
}
