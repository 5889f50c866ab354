/*
 * Declares business-account access: the account itself, business account lists and subscription
 * details looked up by shop URL, where details may be null.
 */
package app.account.repository

import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.core.domain.entity.account.BusinessAccount
import la.unum.design.core.domain.entity.account.BusinessSubscriptionDetails

interface BusinessAccountRepository {
    suspend fun getBusinessAccount(): Account

    /**
     * This both suspends and returns a Flow, so it must be called from a coroutine before the Flow
     * can be collected.
     */
    suspend fun fetchSubscriptionDetails(
        shopUrl: String,
        refresh: Boolean
    ): Flow<BusinessSubscriptionDetails?>
    suspend fun fetchBusinessAccounts(refresh: Boolean): List<BusinessAccount>

    suspend fun getSubscriptionDetails(url: String, refresh: Boolean): BusinessSubscriptionDetails?
    fun observeBusinessAccounts(refresh: Boolean): Flow<List<BusinessAccount>>
}
