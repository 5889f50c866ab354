/*
 * Streams whether a business account counts as active, recomputed from each emission of its
 * subscription details.
 */
package account.plan

import app.account.repository.BusinessAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import la.unum.design.core.domain.entity.account.Account
import java.util.Date

public class ObserveBusinessSubscriptionActiveUseCase(
    private val accountRepository: BusinessAccountRepository
) {
    public suspend fun observeIsActive(account: Account, orWait: Boolean): Flow<Boolean> {
        // Null emissions are dropped, so nothing is emitted until details exist; orWait becomes
        // the refresh flag.
        return accountRepository.fetchSubscriptionDetails(account.id, refresh = orWait).filterNotNull().map {
            Date().before(Date(it.freeTrialEnd)) || it.isSubscriptionActive
        }

    }
}
