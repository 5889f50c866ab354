/*
 * Pairs an Account with its subscription details; both keys are required in JSON and neither has a
 * default.
 */
package la.unum.design.core.domain.entity.account

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2

@JsonClass(generateAdapter = true)
data class BusinessAccount(
    @b_2(name = "account")
    val account: Account,
    @b_2(name = "subscriptionDetails")
    val subscriptionDetails: BusinessSubscriptionDetails,
)
