/*
 * Wraps the navigation action ids welcome_to_sign_up and welcome_to_login as NavDirections that
 * carry no arguments; the private constructor leaves only the companion factories.
 */
package la.unum.design.auth.view.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import la.unum.design.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun welcomeToSignUp(): NavDirections = ActionOnlyNavDirections(R.id.welcome_to_sign_up)

        fun welcomeToLogin(): NavDirections = ActionOnlyNavDirections(R.id.welcome_to_login)
    }
}
