/*
 * Fetches a saved login and saves a new one through the Play Services Credentials client,
 * reporting outcomes through the four listener interfaces supplied at construction. Both suspend
 * methods first check that Play Services is available, then await the client task. A
 * ResolvableApiException is passed to the host activity if it implements ResolutionCallback,
 * together with a request code and one of two handler objects, and those handlers later report
 * through the same listeners. Any other failure goes straight to the matching failure listener,
 * while coroutine cancellation is rethrown and reaches no listener. The client is built on first
 * use from the fragment's activity, so the fragment must be attached by then.
 */
package auth

import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui2.isPlayServicesAvailable
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.ResolvableApiException
import connectivity.ResolutionCallback
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import la.unum.design.core.extension.lifecycleActivity
import logging.Logger2

/**
 * Provides methods for storing credentials and retrieving credentials using Smart Lock for
 * Passwords.
 */
class SmartLockController(
        private val fragment: Fragment,
        private val onFailedToRetrieveCredentials: RetrieveFailedListener,
        private val onFailedToSaveCredentials: SaveFailedListener,
        private val onCredentialsSaved: SavedListener,
        private val onCredentialsRetrieved: CredentialRetrievedListener
) {

    interface SavedListener {
        fun onSaved()
    }

    /**
     * Fires when Play Services is missing, when the save fails with an error the host cannot
     * resolve, or when the resolution itself ends in error.
     */
    interface SaveFailedListener {
        fun onSaveFailed()
    }

    /**
     * Fires when Play Services is missing, when the response holds no credential, when the error
     * is not resolvable, when the host activity cannot resolve it, or when the resolution ends in
     * error.
     */
    interface RetrieveFailedListener {
        fun onRetrieveFailed()
    }

    interface CredentialRetrievedListener {
        fun onCredentialRetrieved(credential: Credential)
    }

    /**
     * Lazy, so requireActivity runs only on the first request or save and throws if the fragment
     * is not attached at that moment.
     */
    private val credentialsClient by lazy { Credentials.getClient(fragment.requireActivity()) }

    /**
     * Passed to the host activity with request code 1000, and it turns the activity's result into
     * one of the retrieval listeners.
     */
    private val retrieveCallback =
        object : ResolutionCallback.ResolutionResultHandler {
            override fun onResolutionIntent(intent: Intent) {
                Logger2.info("Retrieved user credentials.")
                // If the result intent carries no credential under this key, neither retrieval
                // listener is called.
                val credential = intent.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                credential?.let { onCredentialsRetrieved.onCredentialRetrieved(it) }
            }

            override fun onError() {
                Logger2.info("Failed to retrieve credentials.")
                this@SmartLockController.onFailedToRetrieveCredentials.onRetrieveFailed()
            }
        }

    /**
     * Passed to the host activity with request code 1001, so a save confirmed through the
     * activity's UI still reaches the saved or save-failed listener.
     */
    private val saveCallback =
        object : ResolutionCallback.ResolutionResultHandler {
            override fun onResolutionIntent(intent: Intent) {
                Logger2.info("Credentials have been saved.")
                this@SmartLockController.onCredentialsSaved.onSaved()
            }

            override fun onError() {
                Logger2.info("Failed to save credentials.")
                this@SmartLockController.onFailedToSaveCredentials.onSaveFailed()
            }
        }

    suspend fun requestCredentials() {

        // requireContext throws if the fragment is detached, before any listener can be called.
        if (!isPlayServicesAvailable(fragment.requireContext())) {
            // can't use Smart lock when Play Services are not available
            onFailedToRetrieveCredentials.onRetrieveFailed()
            return
        }

        val credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes("https://accounts.example")
                .build()

        // runCatching would also catch coroutine cancellation, so this first onFailure rethrows
        // it, which stops the coroutine and keeps any listener from firing for a cancelled call.
        runCatching { credentialsClient.request(credentialRequest).await() }
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess { response ->
                    // Successfully retrieved a credential
                    Logger2.info("Found credentials")
                    // onCredentialRetrieved returns Unit, so the elvis branch runs only when the
                    // response holds no credential.
                    response.credential?.let { onCredentialsRetrieved.onCredentialRetrieved(it) }
                            ?: onFailedToRetrieveCredentials.onRetrieveFailed()
                }
                .onFailure { e ->
                    Logger2.error(e, "Couldn't retrieve credentials")

                    // Only this exception carries a resolution that the host can show to the user,
                    // and every other error counts as no credential.
                    if (e is ResolvableApiException) {
                        // This is most likely the case where the user has multiple saved
                        // credentials and needs to pick one. Show a dialog prompting the
                        // user to pick a credential.
                        Logger2.info("Credentials not found - showing account picker")

                        val hostActivity = fragment.lifecycleActivity
                        // A host activity that does not implement ResolutionCallback cannot launch
                        // the resolution, so retrieval is reported as failed instead.
                        if (hostActivity is ResolutionCallback) {
                            // 1000: request code for resolving a credential request
                            hostActivity.onResolutionRequired(e, 1000, retrieveCallback)
                        } else {
                            this.onFailedToRetrieveCredentials.onRetrieveFailed()
                        }
                    } else {
                        // The user must create an account or sign in manually.
                        this.onFailedToRetrieveCredentials.onRetrieveFailed()
                    }
                }
    }

    /**
     * The id becomes the credential's identifier, and the password is stored with it.
     */
    suspend fun storeCredentials(id: String, password: String) {

        if (!isPlayServicesAvailable(fragment.requireContext())) {
            // can't use Smart lock when Play Services are not available
            onFailedToSaveCredentials.onSaveFailed()
            return
        }

        val credential = Credential.Builder(id).setPassword(password).build()

        runCatching { credentialsClient.save(credential).await() }
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess {
                    Logger2.info("Credentials have been saved.")
                    this.onCredentialsSaved.onSaved()
                }
                .onFailure { e ->

                    Logger2.error(e, "Couldn't save credentials")

                    // As with retrieval, only a resolvable error is handed to a host activity that
                    // implements ResolutionCallback, and every other case reports a save failure.
                    if (e is ResolvableApiException) {
                        val hostActivity = fragment.lifecycleActivity
                        if (hostActivity is ResolutionCallback) {
                            // 1001: request code for resolving a credential save
                            hostActivity.onResolutionRequired(e, 1001, saveCallback)
                        } else {
                            this.onFailedToSaveCredentials.onSaveFailed()
                        }
                    } else {
                        this.onFailedToSaveCredentials.onSaveFailed()
                    }
                }
    }
}
