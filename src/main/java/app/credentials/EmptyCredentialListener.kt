/*
 * Supplies a credential-retrieved listener whose callback ignores the credential it receives.
 */
package app.credentials

import auth.SmartLockController
import com.google.android.gms.auth.api.credentials.Credential

class EmptyCredentialListener : SmartLockController.CredentialRetrievedListener {
    override fun onCredentialRetrieved(credential: Credential) {
    }
}
