/*
 * Nullable integration properties with a derived account id.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Properties(
    @Json(name = "midaRexId")
    val midaRexId: String? = null,
    @Json(name = "facebookAccountId")
    val facebookAccountId: String? = null,
    @Json(name = "tokenType")
    val tokenType: String?
) {
    /**
     * Prefers midaRexId, else facebookAccountId. Because it sits outside the constructor, the JSON
     * adapter neither reads nor writes it.
     */
    val accountId: String? = midaRexId ?: facebookAccountId
}
