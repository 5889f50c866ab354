/*
 * Returns true only when the plan from fetchPlan(true) is Elite and its purchase source is not
 * Google.
 */
package app.usecase

import app.purchase.Plan
import app.purchase.PurchaseSource

internal suspend operator fun IsPurchasedViaOtherPlatform.invoke() =
    planUseCase
        .fetchPlan(true)
        .let { it is Plan.Elite && it.purchasedVia !is PurchaseSource.Google }
