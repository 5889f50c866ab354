/*
 * Sign-up view model holding the sign-up use case, the analytics manager and a consumable event
 * flow whose only event type carries an email and password to save.
 */
package signup

import analytics.AnalyticsManager
import app.auth3.AuthViewModelBase
import event.flow.MutableConsumableEventFlow
import signin.SignUpUseCase

/**
 * Logic class to prepare and handle data for the View.
 */
class SignUpFragmentViewModel(val signUpUseCase: SignUpUseCase,
                              val analytics: AnalyticsManager)
    : AuthViewModelBase() {

    val events = MutableConsumableEventFlow<SignUpEvent>()

    sealed class SignUpEvent {
        data class SaveCredentials(val email: String, val password: String) : SignUpEvent()
    }

}
