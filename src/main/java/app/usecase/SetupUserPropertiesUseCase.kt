/*
 * Groups the dependencies for the user-property continuations and maps a Plan to the label they
 * send to analytics.
 */
package app.usecase

import app.lifecycle.ProcessCoroutineScope
import app.provider2.PaymentUseCase
import app.usecase2.ObserveUserUseCase
import analytics.AnalyticsManager
import app.purchase.Plan

class SetupUserPropertiesUseCase(
    val settingsRepository: ProcessCoroutineScope,
    val analytics: AnalyticsManager,
    val billing: PaymentUseCase,
    val userRepository: ObserveUserUseCase,
) {

    /**
     * Free gives free, and every Plan.Elite instance gives elite.
     */
    fun planLabel(plan: Plan): String {
        return when (plan) {
            Plan.Free -> "free"
            is Plan.Elite -> "elite"
        }
    }
}
