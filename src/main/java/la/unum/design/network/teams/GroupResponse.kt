/*
 * Models the JSON body of a group (team) API response. The `code`/`status` envelope comes from
 * `UnumApiResponse`, and it wraps a `Data` object that describes one group. That group carries its
 * members, pending entries, a public profile and a subscription. Moshi maps each property from the
 * key named in its `@Json` annotation. Nullable properties decode to null when their key is
 * missing or null. The non-nullable ones (`code`, `data`, `status`, `freeTrialEnd`, `name`) must
 * be present and non-null, or decoding fails.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse

/**
 * The three envelope properties override those of `UnumApiResponse` and are also passed to its
 * constructor, so both views hold the same values.
 */
@JsonClass(generateAdapter = true)
data class GroupResponse(
    override val code: Int,
    override val data: Data,
    override val status: String,
) : UnumApiResponse<GroupResponse.Data>(code, data, status) {

    /**
     * Group payload: only `freeTrialEnd` and `name` are required here. The lists are nullable, so
     * callers must treat a missing list apart from an empty one.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "avatarUrl")
        val avatarUrl: String?,
        @Json(name = "freeTrialEnd")
        val freeTrialEnd: Long,
        @Json(name = "_id")
        val id: String?,
        @Json(name = "members")
        val members: List<Member>?,
        @Json(name = "name")
        val name: String,
        @Json(name = "pending")
        val pending: List<Pending>?,
        @Json(name = "publicProfile")
        val publicProfile: PublicProfile?,
        @Json(name = "subscription")
        val subscription: Subscription?
    ) {
        /**
         * Has the same five fields as `Member`, but it is kept as its own type so the pending list
         * and the member list stay separate. Every field may be null.
         */
        @JsonClass(generateAdapter = true)
        data class Pending(
            @Json(name = "avatarUrl")
            val avatarUrl: String?,
            @Json(name = "email")
            val email: String?,
            @Json(name = "fullName")
            val fullName: String?,
            @Json(name = "_id")
            val id: String?,
            @Json(name = "role")
            val role: String?
        )

        /**
         * Here `subscription` is a plain string, unlike the structured `Subscription` object held
         * directly on `Data`. `memberSince` is read as an `Int`.
         */
        @JsonClass(generateAdapter = true)
        data class PublicProfile(
            @Json(name = "avatarUrl")
            val avatarUrl: String?,
            @Json(name = "groupId")
            val groupId: String?,
            @Json(name = "_id")
            val id: String?,
            @Json(name = "memberSince")
            val memberSince: Int?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "published")
            val published: Boolean?,
            @Json(name = "subscription")
            val subscription: String?,
            @Json(name = "type")
            val type: String?
        )

        /**
         * Every field is nullable, so a partial subscription object still decodes, with its absent
         * keys set to null.
         */
        @JsonClass(generateAdapter = true)
        data class Subscription(
            @Json(name = "currentPeriodEnd")
            val currentPeriodEnd: Int?,
            @Json(name = "currentPeriodStart")
            val currentPeriodStart: Int?,
            @Json(name = "gateway")
            val gateway: String?,
            @Json(name = "gatewaySpecificData")
            val gatewaySpecificData: GatewaySpecificData?,
            @Json(name = "limitations")
            val limitations: Limitations?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "status")
            val status: String?
        ) {
            // Holds three string values found under the `gatewaySpecificData` key, each null when
            // absent.
            @JsonClass(generateAdapter = true)
            data class GatewaySpecificData(
                @Json(name = "customer")
                val customer: String?,
                @Json(name = "product")
                val product: String?,
                @Json(name = "subscription")
                val subscription: String?
            )

            // Wraps a single `default` key; the whole object is null when the key is absent.
            @JsonClass(generateAdapter = true)
            data class Limitations(
                @Json(name = "default")
                val default: Default?
            ) {
                /**
                 * Integer counts under the default limitations, each null when absent.
                 */
                @JsonClass(generateAdapter = true)
                data class Default(
                    @Json(name = "integrations")
                    val integrations: Int?,
                    @Json(name = "members")
                    val members: Int?
                )
            }
        }

        /**
         * One current group member with role and contact fields, all optional.
         */
        @JsonClass(generateAdapter = true)
        data class Member(
            @Json(name = "avatarUrl")
            val avatarUrl: String?,
            @Json(name = "email")
            val email: String?,
            @Json(name = "fullName")
            val fullName: String?,
            @Json(name = "_id")
            val id: String?,
            @Json(name = "role")
            val role: String?
        )
    }
}
