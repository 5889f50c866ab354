package account.plan

import app.provider2.PaymentUseCase

/**
 * Each constructor argument is exposed unchanged as a public property under another name.
 */
class AccountPlanUseCases(
    observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
    observeBusinessSubscriptionActive: ObserveBusinessSubscriptionActiveUseCase,
    observePlanUseCase: PaymentUseCase
) {

    val selectedAccountUseCase = observeSelectedAccountUseCase
    val businessSubscriptionUseCase = observeBusinessSubscriptionActive
    val planUseCase = observePlanUseCase

}
