/*
 * On a click, reads the reset page address from the fragment's url_forgot_password string and
 * opens it through the fragment's openUrl.
 */
package app.login

import android.view.View
import la.unum.design.R
import la.unum.design.core.extension.openUrl
import la.unum.design.auth.view.login.LoginFragment

/**
 * Opens the password reset page.
 */
class ForgotPasswordListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.openUrl(fragment.getString(R.string.url_forgot_password))
    }
}
