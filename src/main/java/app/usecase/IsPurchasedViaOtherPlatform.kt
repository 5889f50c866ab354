/*
 * Holds the plan use case that the invoke operator asks for the current plan.
 */
package app.usecase

import app.provider2.GetCurrentPlanUseCase

internal class IsPurchasedViaOtherPlatform(
    internal val planUseCase: GetCurrentPlanUseCase
)
