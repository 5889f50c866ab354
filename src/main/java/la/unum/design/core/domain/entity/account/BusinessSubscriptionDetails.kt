/*
 * Holds a trial end value and an active-subscription flag, both required in JSON and neither with
 * a default.
 */
package la.unum.design.core.domain.entity.account

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2

@JsonClass(generateAdapter = true)
data class BusinessSubscriptionDetails(
    @b_2(name = "freeTrialEnd")
    val freeTrialEnd: Long,
    @b_2(name = "isSubscriptionActive")
    val isSubscriptionActive: Boolean,
)
