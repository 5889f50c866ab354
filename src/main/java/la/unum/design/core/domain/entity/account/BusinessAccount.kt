package la.unum.design.core.domain.entity.account

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Neither field has a default, so JSON must carry both.
 */
@JsonClass(generateAdapter = true)
data class BusinessAccount(
    @Json(name = "account")
    val account: Account,
    @Json(name = "subscriptionDetails")
    val subscriptionDetails: BusinessSubscriptionDetails,
)
