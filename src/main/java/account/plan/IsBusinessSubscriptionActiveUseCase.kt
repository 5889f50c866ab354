/*
 * Decides whether a business account counts as active, judged from its stored subscription
 * details.
 */
package account.plan

import app.account.repository.BusinessAccountRepository
import la.unum.design.core.domain.entity.account.Account
import java.util.Date

public class IsBusinessSubscriptionActiveUseCase(
    private val accountRepository: BusinessAccountRepository
) {

    public suspend fun isActive(account: Account, orWait: Boolean): Boolean {
        val subscriptionDetails =
            accountRepository.getSubscriptionDetails(account.id, refresh = orWait) ?: return false
        // Counts as active while the current time is before freeTrialEnd, so an unexpired trial
        // passes even if isSubscriptionActive is false.
        return Date().before(Date(subscriptionDetails.freeTrialEnd)) ||
                subscriptionDetails.isSubscriptionActive
    }
}
