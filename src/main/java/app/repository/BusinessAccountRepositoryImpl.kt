/*
 * Serves business accounts and their subscription details by combining a cached account list in
 * preferences with fetches through the Retrofit repository. Non-forced reads go to the cache.
 * Remote paths write the fetched list back to the cache, so anything observing its state sees the
 * update. Flow methods build a local flow from the cache state and, when asked, merge it with a
 * one-shot remote flow. Account lists leave here sorted by account id.
 */
package app.repository

import app.auth2.ConnectionProvider
import app.account.repository.BusinessAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.core.domain.entity.account.BusinessAccount
import la.unum.design.core.domain.entity.account.BusinessSubscriptionDetails
import la.unum.design.local.repository.PreferencesAccountListRepository
import app.network.repository.RetrofitAccountRepository

class BusinessAccountRepositoryImpl(
    private val retrofitAccountRepository: RetrofitAccountRepository,
    private val connectivityStateFlow: ConnectionProvider,
    private val preferencesAccountList: PreferencesAccountListRepository
) : BusinessAccountRepository {
    override suspend fun getBusinessAccount(): Account {
        return retrofitAccountRepository.getBusinessAccount()
    }

    override suspend fun fetchSubscriptionDetails(
        accountId: String,
        notifyRemote: Boolean
    ): Flow<BusinessSubscriptionDetails?> {
        // Emits the cached details for the account, or null when no list is cached or the id is
        // absent. distinctUntilChanged drops re-emissions caused by changes to other accounts.
        val localFlow = preferencesAccountList
            .state
            .map { it?.accounts?.find { account -> account.account.id == accountId }?.subscriptionDetails }
            .distinctUntilChanged()
        // Refreshes the whole list remotely and stores it, which also makes localFlow emit. It
        // emits only when the account is found.
        val remoteFlow = flow<BusinessSubscriptionDetails?> {
            val businessAccounts = fetchBusinessAccounts(true)

            preferencesAccountList.set(PreferencesAccountListRepository.AccountList(businessAccounts))

            val details = businessAccounts
                .find { it.account.id == accountId }
                ?.subscriptionDetails

            if (details != null) emit(details)
        }

        // With notifyRemote, both flows are collected concurrently, so matching details can arrive
        // from each of them.
        return if (notifyRemote) merge(remoteFlow, localFlow) else localFlow
    }

    override fun observeBusinessAccounts(notifyRemote: Boolean): Flow<List<BusinessAccount>> {
        val localFlow = preferencesAccountList
            .state
            .map { (it?.accounts ?: emptyList())
                .sortedBy { it.account.id }
            }
        val remoteFlow = flow<List<BusinessAccount>> {
            connectivityStateFlow.connect()

            // This flow is only collected when notifyRemote is true, so the remote call always
            // receives true here.
            val businessAccounts = retrofitAccountRepository.fetchBusinessAccounts(notifyRemote)
                .sortedBy { it.account.id }

            preferencesAccountList.set(PreferencesAccountListRepository.AccountList(businessAccounts))
            emit(businessAccounts)
        }

        // When merging, empty cache emissions are filtered out, so an empty cache shows nothing
        // until the remote list arrives. Without notifyRemote, an empty list is emitted. The final
        // distinctUntilChanged drops the cache emission that equals the list just emitted
        // remotely.
        return localFlow
            .let { if (notifyRemote) merge(remoteFlow, localFlow.filter { it.isNotEmpty() }) else it }
            .distinctUntilChanged()
    }

    override suspend fun getSubscriptionDetails(
        accountId: String,
        forceRemote: Boolean
    ): BusinessSubscriptionDetails? {
        // Tries the cache first and falls back to fetchDetails when the account is not cached or
        // has no details.
        return if (!forceRemote) {
            val details = fetchBusinessAccounts(false)
                .find { it.account.id == accountId }
                ?.subscriptionDetails ?: fetchDetails(accountId)

            details
        } else {
            fetchDetails(accountId)
        }
    }

    override suspend fun fetchBusinessAccounts(
        forceRemote: Boolean
    ): List<BusinessAccount> {
        // This path never calls connect or the network, and yields an empty list when nothing is
        // cached.
        val businessAccounts = if (!forceRemote) {
            preferencesAccountList.get()?.accounts ?: emptyList()
        } else {
            connectivityStateFlow.connect()

            val fetched = retrofitAccountRepository.fetchBusinessAccounts(forceRemote)

            preferencesAccountList.set(PreferencesAccountListRepository.AccountList(fetched))

            fetched
        }

       // Sorting here puts both paths in id order, because the remote list is stored in the order
       // it was fetched.
       return businessAccounts.sortedBy { it.account.id }
    }

    // Loads the details remotely and stores them on the matching cached account.
    private suspend fun fetchDetails(accountId: String): BusinessSubscriptionDetails? {
        connectivityStateFlow.connect()

        val details = retrofitAccountRepository.getSubscriptionDetails(accountId, true)

        val accountList = preferencesAccountList.get()?.accounts?.toMutableList()

        accountList?.apply {
            this.indexOfFirst { it.account.id == accountId }
                .takeIf { it != -1 }
                ?.let {
                    val current = accountList[it]

                    this[it] = current.copy(subscriptionDetails = details)
                }
        }

        // If nothing was cached, an empty list is stored. If the id is missing, the list is stored
        // unchanged. The details are returned in either case.
        preferencesAccountList.set(
            PreferencesAccountListRepository.AccountList(accountList?.toList() ?: emptyList())
        )

        return details
    }
}
