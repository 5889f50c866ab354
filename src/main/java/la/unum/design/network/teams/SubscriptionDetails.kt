/*
 * Models a subscription as JSON delivers it: a top-level record holding two nested objects, with a
 * third nested inside the limitations. Every property is nullable, so a missing or null key
 * becomes null instead of failing, and each @Json name matches a key the adapters below read and
 * write.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SubscriptionDetails(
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
    @JsonClass(generateAdapter = true)
    data class GatewaySpecificData(
            @Json(name = "customer")
            val customer: String?,
            @Json(name = "product")
            val product: String?,
            @Json(name = "subscription")
            val subscription: String?
    )

    @JsonClass(generateAdapter = true)
    data class Limitations(
            @Json(name = "default")
            val defaults: Default?
    ) {
        // Printed under its JSON key rather than the property name.
        override fun toString(): String = "Limitations(default=$defaults)"

        /**
         * Both counts are nullable, so a present default block with no counts differs from an
         * absent block only in whether defaults itself is null.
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
