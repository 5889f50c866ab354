/*
 * Saves the given account through the repository and returns whatever saveAccount returns.
 */
package account.plan

import app.account.repository.AccountRepository
import la.unum.design.core.domain.entity.account.Account

class SelectAccountUseCase(
    private val accountRepository: AccountRepository
) {

    fun selectAccount(account: Account) = accountRepository.saveAccount(account)

}
