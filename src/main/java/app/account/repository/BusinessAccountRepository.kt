package app.account.repository

import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.core.domain.entity.account.BusinessAccount
import la.unum.design.core.domain.entity.account.BusinessSubscriptionDetails

interface BusinessAccountRepository {
    suspend fun getBusinessAccount(): Account

    /**
     * This suspends yet also returns a Flow, so callers must await the call and then collect the
     * result.
     */
    suspend fun observeBusinessSubscriptionDetails(
        accountId: String,
        notifyRemote: Boolean
    ): Flow<BusinessSubscriptionDetails?>
    suspend fun getAllBusinessAccounts(forceRemote: Boolean): List<BusinessAccount>

    suspend fun getBusinessSubscriptionDetails(accountId: String, forceRemote: Boolean): BusinessSubscriptionDetails?
    fun observeAllBusinessAccounts(notifyRemote: Boolean): Flow<List<BusinessAccount>>
}
