package la.unum.design.core.domain.entity.account

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Neither field has a default, so every construction must supply both.
 */
@JsonClass(generateAdapter = true)
data class BusinessSubscriptionDetails(
    @Json(name = "freeTrialEnd")
    val freeTrialEnd: Long,
    @Json(name = "isSubscriptionActive")
    val isSubscriptionActive: Boolean,
)
