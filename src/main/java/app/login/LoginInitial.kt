package app.login

// region LoginInitial
object LoginInitial : LoginViewModel.LoginAction()
// endregion
