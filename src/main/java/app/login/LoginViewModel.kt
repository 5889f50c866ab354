package app.login

import analytics.AnalyticsManager
import app.auth3.AuthViewModelBase
import event.flow.MutableConsumableEventFlow
import inject.LoginUseCase

// region LoginViewModel
class LoginViewModel(val loginUseCase: LoginUseCase, val analytics: AnalyticsManager) : AuthViewModelBase() {

    sealed class LoginAction {
        object LoginSuccess : LoginAction()
    }

    val actions = MutableConsumableEventFlow<LoginAction>()

    init {
        // Queued at construction, so the first action the fragment handles requests saved
        // credentials.
        update(eventFlow = actions, LoginInitial)
    }
}
// endregion
