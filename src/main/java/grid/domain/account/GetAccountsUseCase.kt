/*
 * Forwards account-list requests to the repository: invoke fetches once, and observe returns a
 * Flow. Both pass refresh through, which defaults to false only in invoke.
 */
package grid.domain.account

import app.account.repository.AccountRepository
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account

class GetAccountsUseCase(
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke(refresh: Boolean = false): List<Account> = accountRepository.fetchAccounts(refresh)

    fun observe(refresh: Boolean): Flow<List<Account>> = accountRepository.observeAccounts(refresh)
}
