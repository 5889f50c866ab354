/*
 * Describes the JSON body of a subscription status reply as nested immutable data classes that
 * Moshi maps key by key using the @Json names. The outer class fills the code, data and status
 * slots of UnumApiResponse. Data holds the purchase record, and UserInfo, with its Draft and
 * Session lists, holds the account record inside it. Nullable types mark keys that may be absent
 * or null, while non-null types mark keys that must be present.
 */
package la.unum.design.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import la.unum.design.network.UnumApiResponse

/**
 * The three properties override the base class members and are also passed to its constructor, so
 * the same values are reachable through UnumApiResponse.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionStatusResponse(
    override val code: Int,
    override val data: Data,
    override val status: String
) : UnumApiResponse<SubscriptionStatusResponse.Data>(code, data, status) {
    /**
     * Only plan and purchasedVia are non-null here, so a data object that lacks either key, or
     * holds null for it, fails to parse; every other key may be missing.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "createdDate") val createdDate: String?,
        @Json(name = "google_order_id") val googleOrderId: String?,
        @Json(name = "google_purchase_token") val googlePurchaseToken: String?,
        @Json(name = "_id") val id: String?,
        @Json(name = "plan") val plan: String,
        @Json(name = "purchased_via") val purchasedVia: String,
        @Json(name = "subscription_status") val subscriptionStatus: String?,
        @Json(name = "user") val user: String?,
        @Json(name = "user_info") val userInfo: UserInfo?,
        @Json(name = "__v") val v: Int?,
    ) {
        /**
         * notificationSettings is typed List<Any>, so its elements come back in Moshi's untyped
         * form, such as maps, lists, strings, doubles or booleans.
         */
        @JsonClass(generateAdapter = true)
        data class UserInfo(
            @Json(name = "createdDate") val createdDate: String?,
            @Json(name = "drafts") val drafts: List<Draft>?,
            @Json(name = "email") val email: String?,
            @Json(name = "email_validated") val emailValidated: Boolean?,
            @Json(name = "_id") val id: String?,
            @Json(name = "isDraftEnabled") val isDraftEnabled: Boolean?,
            @Json(name = "isFreeUser") val isFreeUser: Boolean?,
            @Json(name = "__kind") val kind: String?,
            @Json(name = "lastActiveDate") val lastActiveDate: String?,
            @Json(name = "liveGridEnabled") val liveGridEnabled: Boolean?,
            @Json(name = "notificationSettings") val notificationSettings: List<Any>?,
            @Json(name = "numMutual") val numMutual: Int?,
            @Json(name = "numTiles") val numTiles: Int?,
            @Json(name = "optIn") val optIn: Boolean?,
            @Json(name = "password") val password: String?,
            @Json(name = "plan") val plan: String?,
            @Json(name = "sessions") val sessions: List<Session>?,
            @Json(name = "subscription_status") val subscriptionStatus: String?,
            @Json(name = "timezone") val timezone: String?,
            @Json(name = "UTCOffset") val uTCOffset: Int?,
            @Json(name = "__v") val v: Int?,
        ) {
            @JsonClass(generateAdapter = true)
            data class Draft(
                @Json(name = "createdDate") val createdDate: String?,
                @Json(name = "_id") val id: String?,
                @Json(name = "isDefault") val isDefault: Boolean?,
            )

            @JsonClass(generateAdapter = true)
            data class Session(
                @Json(name = "createdDate") val createdDate: String?,
                @Json(name = "_id") val id: String?,
                @Json(name = "lastActiveDate") val lastActiveDate: String?,
                @Json(name = "type") val type: String?,
            )
        }
    }
}
