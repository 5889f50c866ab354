package account.plan

import app.account.repository.AccountRepository
import app.account.repository.BusinessAccountRepository
import app.auth2.ConnectionProvider
import la.unum.design.core.domain.entity.account.Account

public class InvalidateBusinessAccountUseCase(
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val businessAccountRepository: BusinessAccountRepository,
    private val accountRepository: AccountRepository,
    private val isBusinessSubscriptionActiveUseCase: IsBusinessSubscriptionActiveUseCase,
    private val setSelectedAccountUseCase: SelectAccountUseCase,
    private val connectivityStateFlow: ConnectionProvider
) {

    /**
     * Switches away from the selected business account once its subscription is no longer active.
     * Returns true when another account was selected.
     */
    public suspend fun invalidate(): Boolean {
        val account = getSelectedAccountUseCase.getSelectedAccount() ?: return false
        // Personal accounts and no selection both return false without connecting.
        if (!account.isBusiness) return false
        connectivityStateFlow.connect()
        // Waits for the details here; the check below then passes orWait = false.
        businessAccountRepository.fetchSubscriptionDetails(account.id, refresh = true)
        val isActive = isBusinessSubscriptionActiveUseCase.isActive(account, orWait = false)
        if (isActive) return false
        // Picks the first non-business account; returns false if there is
        // none, leaving the selection unchanged.
        val candidate =
            accountRepository.fetchAccounts(refresh = false).firstOrNull { !it.isBusiness } ?: return false
        setSelectedAccountUseCase.selectAccount(candidate)
        return true
    }
}
