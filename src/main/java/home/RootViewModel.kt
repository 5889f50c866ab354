package home

import account.plan.GetSelectedAccountUseCase
import account.plan.ObserveSelectedAccountUseCase
import app.account.repository.UserSession
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account
import app.repository.ThemeManager

/**
 * State of the home screen: the selected account, the tab selected last and the user session.
 */
class RootViewModel(
    val accountProvider: GetSelectedAccountUseCase,
    observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
    val tabState: ThemeManager,
    val session: UserSession,
) : ViewModelBase() {

    /**
     * Emits only once an account is selected.
     */
    val account: Flow<Account?> = observeSelectedAccountUseCase.observe()
}
