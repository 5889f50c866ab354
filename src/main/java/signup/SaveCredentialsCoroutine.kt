/*
 * Hands a SaveCredentials event's email and password to the fragment's smartLockController; any
 * other event is ignored.
 */
package signup

import la.unum.design.auth.view.signup.SignUpFragment
import signup.SignUpFragmentViewModel.SignUpEvent

suspend fun SignUpFragment.saveCredentialsCoroutine(event: SignUpEvent) {
    if (event is SignUpEvent.SaveCredentials) {
        smartLockController.storeCredentials(event.email, event.password)
    }
}
