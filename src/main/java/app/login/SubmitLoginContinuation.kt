/*
 * Submits login with the current email and password, tracks the event, then emits StoreCredentials
 * with the same values.
 */
package app.login

// region LoginViewModel.onAction
suspend fun LoginSubmitLoginContinuation(receiver: LoginViewModel) {
    receiver.loginUseCase.login(receiver.email.value, receiver.password.value)
    receiver.analytics.trackEvent("login user", null)
    // Runs only if login did not throw.
    receiver.update(
        receiver.actions,
        StoreCredentials(receiver.email.value, receiver.password.value)
    )
}
// endregion
