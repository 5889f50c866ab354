/*
 * Maps each LoginAction to a fragment reaction: success navigates along login_to_root,
 * LoginInitial requests saved credentials, and StoreCredentials hands the submitted email and
 * password over for storing.
 */
package app.login

import la.unum.design.R
import la.unum.design.auth.view.login.LoginFragment
import la.unum.design.core.extension.navigateToId

// region LoginFragment.handle
suspend fun LoginHandleContinuation(receiver: LoginFragment, action: LoginViewModel.LoginAction) {
    when (action) {
        LoginViewModel.LoginAction.LoginSuccess -> receiver.navigateToId(R.id.login_to_root, null)
        LoginInitial -> receiver.smartLockController.requestCredentials()
        is StoreCredentials -> receiver.smartLockController.storeCredentials(action.email, action.password)
    }
}
// endregion
