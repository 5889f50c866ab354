/*
 * Turns the stream of selected accounts into one stream of UNUMPlan values. Each account is handed
 * to ObservePlanContinuation, which follows either the subscription plan or the business
 * subscription state for that account.
 */
package account.plan

import app.provider2.PaymentUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import la.unum.design.core.domain.entity.UNUMPlan

class AccountPlanUseCases(
    observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
    observeBusinessSubscriptionActive: ObserveBusinessSubscriptionActiveUseCase,
    observePlanUseCase: PaymentUseCase
) {

    /**
     * These three are public because ObservePlanContinuation reads the plan and business use cases
     * back through this instance.
     */
    val selectedAccountUseCase = observeSelectedAccountUseCase
    val businessSubscriptionUseCase = observeBusinessSubscriptionActive
    val planUseCase = observePlanUseCase

    /** The plan of the selected account; a newly selected account replaces the previous one's plan flow. */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(includeBusiness: Boolean = false): Flow<UNUMPlan> =
        selectedAccountUseCase.observe().transformLatest { account ->
            ObservePlanContinuation(this@AccountPlanUseCases, includeBusiness)(this, account)
        }

}
