/*
 * Returns the repository's default account as the selected account, or null when there is none.
 */
package account.plan

import app.account.repository.AccountRepository
import la.unum.design.core.domain.entity.account.Account

public class GetSelectedAccountUseCase(
    private val accountRepository: AccountRepository
) {
    public fun getSelectedAccount(): Account? = accountRepository.getDefaultAccount()
}
