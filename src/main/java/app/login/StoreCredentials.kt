package app.login

// region StoreCredentials
data class StoreCredentials(val email: String, val password: String) : LoginViewModel.LoginAction()
// endregion
