package la.unum.design.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Moshi finds the adapter by this class name plus JsonAdapter, so renaming either one breaks the
 * lookup.
 */
@JsonClass(generateAdapter = true)
data class UpdateSubscriptionRequest(
    @Json(name = "google_purchase_token") val subscriptionToken: String,
    @Json(name = "google_order_id") val subscriptionId: String,
    @Json(name = "purchased_via") val purchasedVia: String,
    @Json(name = "plan") val plan: String
)
