/*
 * Streams the repository's current account, read with false as its argument, and drops nulls, so
 * nothing is emitted until an account exists.
 */
package account.plan

import app.account.repository.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import la.unum.design.core.domain.entity.account.Account

class ObserveSelectedAccountUseCase(
    private val accountRepository: AccountRepository
) {

    fun observe(): Flow<Account> = accountRepository.observeCurrentAccount(false).filterNotNull()

}
