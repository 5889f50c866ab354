/*
 * Holds one update-token record as Moshi maps it from JSON, with each property bound to its wire
 * key by @Json.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Paired with UpdateTokenResponse_UpdateTokenDataJsonAdapter. The three String? properties may be
 * absent or null in JSON. The other five must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class `UpdateTokenResponse$UpdateTokenData`(
        @Json(name = "createdDate") val createdDate: String,
        @Json(name = "google_purchase_token") val googlePurchaseToken: String,
        @Json(name = "_id") val id: String,
        @Json(name = "plan") val plan: String,
        @Json(name = "purchased_via") val purchasedVia: String?,
        @Json(name = "subscription_status") val subscriptionStatus: String?,
        @Json(name = "user") val user: String?,
        @Json(name = "__v") val version: Int
) {
    // Prints the short name, without the outer class prefix
    override fun toString(): String =
            "UpdateTokenData(createdDate=$createdDate, googlePurchaseToken=$googlePurchaseToken, id=$id, plan=$plan, purchasedVia=$purchasedVia, subscriptionStatus=$subscriptionStatus, user=$user, version=$version)"
}
