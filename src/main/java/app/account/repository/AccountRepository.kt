/*
 * Declares account access through getters, observing Flows and a suspending fetch; saveAccount
 * stores an account.
 */
package app.account.repository

import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account

interface AccountRepository {
    fun getCurrentAccount(): Account
    /**
     * Nullable, whereas getCurrentAccount has a non-null return type.
     */
    fun getDefaultAccount(): Account?

    fun observeCurrentAccount(refresh: Boolean): Flow<Account>
    fun observeAccounts(refresh: Boolean = true): Flow<List<Account>>

    suspend fun fetchAccounts(refresh: Boolean): List<Account>
    fun saveAccount(account: Account)
}
