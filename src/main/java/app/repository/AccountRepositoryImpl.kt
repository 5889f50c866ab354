/*
 * Presents the signed-in user and their business accounts as one account list and tracks the
 * current one. A chosen account is kept in AccountPreferences only when it is not the user's own,
 * and reads fall back to the user's account while that preference is null.
 */
package app.repository

import app.account.repository.AccountRepository
import app.account.repository.BusinessAccountRepository
import app.account.repository.UserSession
import app.pendingcontent.AccountPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.core.domain.entity.account.BusinessAccount

class AccountRepositoryImpl(
  private val businessAccountRepository: BusinessAccountRepository,
  private val userRepository: UserSession,
  private val preferencesAccount: AccountPreferences,
) : AccountRepository {

  override fun saveAccount(account: Account) {
    // Saving the user's own account clears the preference. With user id u1 and account id u1, null
    // is stored, and reads then rebuild the account from the user.
    if (userRepository.user.id == account.id) {
      preferencesAccount.set(null)
    } else {
      preferencesAccount.set(account)
    }
  }

  override fun observeAccounts(loadWebsitesIfAllowed: Boolean): Flow<List<Account>> =
    combine(
      userRepository.observeUser(),
      businessAccountRepository.observeBusinessAccounts(loadWebsitesIfAllowed)
    ) { user, accounts ->
      (listOfNotNull(user?.toAccount()) +
          accounts.map(BusinessAccount::account))
    }

  override suspend fun fetchAccounts(loadWebsitesIfAllowed: Boolean): List<Account> =
    (listOfNotNull(userRepository.currentUser?.toAccount()) +
        businessAccountRepository.fetchBusinessAccounts(
          refresh = loadWebsitesIfAllowed
        ).map(BusinessAccount::account))

  override fun observeCurrentAccount(isBusinessAccounts: Boolean): Flow<Account> =
    combine(
      userRepository.observeUser(false),
      preferencesAccount.state
    ) { user, account ->
      account ?: user?.toAccount()
    }.filterNotNull().let { flow ->
      if (isBusinessAccounts) {
        // Compares ids only, so a change to other fields of the same account is not re-emitted.
        flow.distinctUntilChangedBy { it.id }
      } else {
        flow.distinctUntilChanged()
      }
    }

  override fun getCurrentAccount(): Account {
    // Throws when there is neither a saved account nor a current user.
    return getDefaultAccount() ?: throw IllegalStateException("User is not logged in")
  }

  override fun getDefaultAccount(): Account? {
    return preferencesAccount.get() ?: userRepository.currentUser?.toAccount()
  }
}
