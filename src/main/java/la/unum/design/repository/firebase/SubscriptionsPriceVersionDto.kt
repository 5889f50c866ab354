/*
 * Holds the subscription price list read under the JSON key "subscriptions"; each entry has a
 * required period and an optional version.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SubscriptionsPriceVersionDto(
    @Json(name = "subscriptions")
    val subscriptionPrices: List<SubscriptionPrice>
) {
    @JsonClass(generateAdapter = true)
    data class SubscriptionPrice(
        @Json(name = "period")
        val period: String,
        @Json(name = "version")
        val version: Int?
    )
}
