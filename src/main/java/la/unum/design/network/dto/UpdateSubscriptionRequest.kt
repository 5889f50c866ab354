/*
 * Holds the four required strings of a subscription update, each mapped through the aliased Json
 * annotation to its JSON key.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2

@JsonClass(generateAdapter = true)
data class UpdateSubscriptionRequest(
    @b_2(name = "google_purchase_token") val subscriptionToken: String,
    @b_2(name = "google_order_id") val subscriptionId: String,
    @b_2(name = "purchased_via") val purchasedVia: String,
    @b_2(name = "plan") val plan: String
)
