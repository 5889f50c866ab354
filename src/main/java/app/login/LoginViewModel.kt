/*
 * Login screen state: onLogin runs the submit continuation through launchCatching, and actions
 * carries LoginAction events for LoginHandleContinuation.
 */
package app.login

import analytics.AnalyticsManager
import app.auth3.AuthViewModelBase
import event.flow.MutableConsumableEventFlow
import signin.LoginUseCase

// region LoginViewModel
class LoginViewModel(val loginUseCase: LoginUseCase, val analytics: AnalyticsManager) : AuthViewModelBase() {

    sealed class LoginAction {
        object LoginSuccess : LoginAction()
    }

    val actions = MutableConsumableEventFlow<LoginAction>()

    fun onLogin() = launchCatching { LoginSubmitLoginContinuation(this) }

    init {
        // Seeds LoginInitial at construction, so saved credentials get requested first.
        update(actions, LoginInitial)
    }
}
// endregion
