/*
 * Implements business account lookups over the groups and emails APIs, turning their responses
 * into Account, BusinessAccount and BusinessSubscriptionDetails values. The two Flow-returning
 * members throw UnsupportedOperationException, so callers must rely on the suspend fetch and get
 * methods instead.
 */
package app.network.repository

import android.net.Uri
import app.account.repository.BusinessAccountRepository
import app.account.repository.UserSession
import app.teams.api.EmailsApi
import app.teams.api.GroupsApi
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.core.domain.entity.account.BusinessAccount
import la.unum.design.core.domain.entity.account.BusinessSubscriptionDetails

class RetrofitAccountRepository(
    private val groupsApi: GroupsApi,
    private val emailsApi: EmailsApi,
    private val userRepository: UserSession
) : BusinessAccountRepository {

    /**
     * Throws on every call regardless of forceRefresh; the account list is only available through
     * fetchBusinessAccounts.
     */
    override fun observeBusinessAccounts(forceRefresh: Boolean): Flow<List<BusinessAccount>> {
        throw UnsupportedOperationException("Cannot observe accounts on backend")
    }

    /**
     * Makes one request per call whatever forceRefresh is, and each returned group becomes one
     * BusinessAccount.
     */
    override suspend fun fetchBusinessAccounts(forceRefresh: Boolean): List<BusinessAccount> {
        val response = groupsApi.getAllGroups()
        return response.data.map {
            // A role of "Owner" or "OWNER" also marks the owner; a null or empty avatar URL leaves
            // avatarUri null.
            val account = Account(
                id = it.id,
                title = it.name,
                membersCount = it.memberCount,
                isOwner = it.role.equals("owner", ignoreCase = true),
                avatarUri = it.avatarUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            )
            // freeTrialEnd is multiplied by 1000, so 60 becomes 60000; only a status of exactly
            // "active" counts, and a missing subscription reads as inactive.
            BusinessAccount(
                account = account,
                subscriptionDetails = BusinessSubscriptionDetails(
                    freeTrialEnd = it.freeTrialEnd * 1000,
                    isSubscriptionActive = it.subscriptionDetails?.status == "active"
                )
            )
        }
    }

    override suspend fun fetchSubscriptionDetails(
        groupId: String,
        forceRefresh: Boolean
    ): Flow<BusinessSubscriptionDetails> {
        throw UnsupportedOperationException("Cannot observe subscription details on backend")
    }

    override suspend fun getSubscriptionDetails(
        groupId: String,
        forceRefresh: Boolean
    ): BusinessSubscriptionDetails {
        val response = groupsApi.getGroup(groupId)

        // Convert seconds to milliseconds
        return BusinessSubscriptionDetails(
            freeTrialEnd = response.data.freeTrialEnd * 1000,
            isSubscriptionActive = response.data.subscription?.status == "active"
        )
    }

    override suspend fun getBusinessAccount(): Account {
        // Throws IllegalStateException when no user is in session, before any request is made.
        val user = userRepository.currentUser ?: error("User is not logged in")
        val response = emailsApi.getEmails(user.email)
        // The id comes from the session user, while the name and avatar come from the emails
        // response.
        return Account(
            id = user.id,
            title = response.data.fullName,
            avatarUri = response.data.avatarUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        )
    }
}
