/*
 * Returns the repository's current account unchanged, as a suspending use case called like a
 * function.
 */
package grid.domain.account

import app.account.repository.AccountRepository
import la.unum.design.core.domain.entity.account.Account

class GetAccountUseCase(
    private val accountRepository: AccountRepository,
) {
    suspend operator fun invoke(
    ): Account = accountRepository.getCurrentAccount()
}
