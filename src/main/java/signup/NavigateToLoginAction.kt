/*
 * Invoking it navigates the held sign-up fragment by the sign_up_to_login id.
 */
package signup

import la.unum.design.R
import la.unum.design.auth.view.signup.SignUpFragment
import la.unum.design.core.extension.navigateToId

class NavigateToLoginAction(private val fragment: SignUpFragment) : (() -> Unit) {

    override fun invoke() {
        fragment.navigateToId(R.id.sign_up_to_login)
    }

}
