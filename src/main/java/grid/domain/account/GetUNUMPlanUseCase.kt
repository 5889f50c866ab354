/*
 * Resolves the selected account's plan. Business accounts get Business only while their
 * subscription is active, other accounts map the current purchase plan to Elite or Free, and any
 * remaining case falls back to Free. refresh is passed to both lookups.
 */
package grid.domain.account

import account.plan.GetSelectedAccountUseCase
import account.plan.IsBusinessSubscriptionActiveUseCase
import app.provider2.GetCurrentPlanUseCase
import app.purchase.Plan
import la.unum.design.core.domain.entity.UNUMPlan

class GetUNUMPlanUseCase(
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val isBusinessSubscriptionActive: IsBusinessSubscriptionActiveUseCase,
    private val getPlanUseCase: GetCurrentPlanUseCase,
) {
    suspend operator fun invoke(refresh: Boolean): UNUMPlan {
        val account = getSelectedAccountUseCase.getSelectedAccount()
        val accountIsBusiness = account?.isBusiness
        return when (accountIsBusiness) {
            true -> {
                if (isBusinessSubscriptionActive.isActive(account, refresh)) {
                    UNUMPlan.Business
                } else {
                    UNUMPlan.Free
                }
            }
            false -> {
                when (getPlanUseCase.fetchPlan(refresh)) {
                    is Plan.Elite -> UNUMPlan.Elite
                    Plan.Free -> UNUMPlan.Free
                }
            }
            // Reached when no account is selected, since account?.isBusiness is then null.
            null -> UNUMPlan.Free
        }
    }
}
