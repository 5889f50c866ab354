/*
 * Runs once for each selected account inside the transformLatest of AccountPlanUseCases and
 * forwards that account's plan stream to the collector until a newer account cancels it.
 */
package account.plan

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import la.unum.design.core.domain.entity.UNUMPlan
import la.unum.design.core.domain.entity.account.Account

class ObservePlanContinuation(
    private val useCases: AccountPlanUseCases,
    private val includeBusiness: Boolean
) {

    // Non-business accounts follow the subscription plan, business accounts the business subscription state.
    suspend operator fun invoke(collector: FlowCollector<UNUMPlan>, account: Account) {
        // includeBusiness is passed only to the business subscription check. The non-business path
        // ignores it.
        val f = if (account.isBusiness.not()) {
            useCases.planUseCase
                .paymentRepository
                .observePlan()
                .run(::SubscriptionPlanFlow)
        } else {
            useCases.businessSubscriptionUseCase
                .observeIsActive(account, includeBusiness)
                .run(::BusinessPlanFlow)
        }
        // emitAll suspends for as long as the chosen flow keeps running.
        collector.emitAll(f)
    }

}
