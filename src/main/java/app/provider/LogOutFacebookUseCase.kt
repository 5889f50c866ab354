package app.provider

import com.facebook.login.LoginManager

/** Ends the Facebook login session, so the next Facebook login starts afresh. */
class LogOutFacebookUseCase {
    operator fun invoke() {
        LoginManager.getInstance().logOut()
    }
}
