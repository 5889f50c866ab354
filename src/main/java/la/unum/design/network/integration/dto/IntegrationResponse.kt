/*
 * Typed API response with an integer code, an IntegrationDto payload and a status string, all
 * required.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
data class IntegrationResponse(
    override val code: Int,
    override val data: IntegrationDto,
    override val status: String
) : UnumApiResponse<IntegrationDto>(code, data, status)
