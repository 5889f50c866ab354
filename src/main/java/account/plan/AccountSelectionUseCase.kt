package account.plan

import app.account.repository.AccountRepository
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account

public class AccountSelectionUseCase(
    private val accountRepository: AccountRepository
) {
    /** Every account of the user, refreshed from the server first. */
    fun observeAccounts(): Flow<List<Account>?> = accountRepository.observeAccounts()
}
