/*
 * Navigates the login fragment to sign-up along the login_to_sign_up destination id.
 */
package app.login

import la.unum.design.R
import la.unum.design.auth.view.login.LoginFragment
import la.unum.design.core.extension.navigateToId

// region LoginFragment.navigateToSignUp
fun LoginFragmentNavigateToSignUp(receiver: LoginFragment) {
    receiver.navigateToId(R.id.login_to_sign_up)
}
// endregion
