package home

import account.plan.GetSelectedAccountUseCase
import account.plan.ObserveSelectedAccountUseCase
import app.account.repository.UserSession
import app.ui.list.ViewModelBase
import app.usecase.SetSpaceInitializationStateUseCase
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.account.Account
import app.repository.ThemeManager

/**
 * State of the home screen: the selected account, the tab selected last, the user session and
 * what settles its space-initialised flag.
 */
class RootViewModel(
    val accountProvider: GetSelectedAccountUseCase,
    observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
    val tabState: ThemeManager,
    val session: UserSession,
    val spaceInitialization: SetSpaceInitializationStateUseCase,
) : ViewModelBase() {

    /**
     * Emits only once an account is selected.
     */
    val account: Flow<Account?> = observeSelectedAccountUseCase.observe()
}
