/*
 * Shared state and error mapping for email/password screens. Subclasses run auth calls through
 * launchCatching, which toggles loading and turns any thrown error into a field error, an auth
 * error or an errorCallback value. onInput clears both errors and stores the edited text, and
 * buttonEnabled combines all five flows.
 */
package app.auth3

import app.auth2.AuthState
import app.flow.toErrorState
import app.ui.list.ViewModelBase
import auth.EmailNotValidException
import auth.PasswordNotValidException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import logging.Logger2

abstract class AuthViewModelBase : ViewModelBase() {

    val email = MutableStateFlow("")
    val password = MutableStateFlow("")
    val inputError = MutableStateFlow<PasswordError?>(null)
    val authError = MutableStateFlow<AuthError?>(null)
    val loading = MutableStateFlow(false)

    /**
     * Example: loading false, both errors null, email "a", password "" gives false, because the
     * password.isNotEmpty() check fails.
     */
    val buttonEnabled: Flow<Boolean> = combine(
        loading,
        inputError,
        authError,
        email,
        password,
    ) { isLoading, inputError, authError, email, password ->
        !isLoading &&
                inputError == null &&
                authError == null &&
                email.isNotEmpty() &&
                password.isNotEmpty()
    }

    fun onInput(item: Input) {
        // Both errors are cleared first, so that editing either field lifts the block that a
        // previous failure put on buttonEnabled.
        update(authError, null)
        update(inputError, null)

        when (item) {
            is Input.EmailInput -> update(email, item.text)
            is Input.PasswordInput -> update(password, item.text)
        }
    }

    fun launchCatching(block: suspend () -> Unit): Job {
        val scope = viewModelScope

        return scope.launch {
            try {
                // loading is true for the whole block and is set back to false on both the success
                // path and the failure path.
                update(loading, true)
                block()
                update(loading, false)
            } catch (e: Throwable) {
                Logger2.logger.error(e)
                update(loading, false)

                // The throwable is mapped to an AuthState, and each state goes to one target: Idle
                // to NoConnection, Error by its cause, LoggedOut to EmailAlreadyTaken, Ready to
                // UserDoesNotExists.
                when (val errorState = e.toErrorState()) {
                    AuthState.Idle -> {
                        update(errorCallback, ErrorState.NoConnection)
                    }

                    AuthState.Loading, AuthState.Connecting -> {
                        update(errorCallback, ErrorState.GenericError)
                    }

                    is AuthState.Error -> {
                        when (val throwable = errorState.cause) {
                            is EmailNotValidException -> {
                                update(authError, AuthError.InvalidEmail)
                            }

                            is PasswordNotValidException -> {
                                update(inputError, PasswordError.TooShort)
                            }

                            else -> {
                                // Causes other than the two validation exceptions are logged a
                                // second time with a fixed message and shown as a generic error.
                                Logger2.logger.error("Error during authentication")
                                update(errorCallback, ErrorState.GenericError)
                            }
                        }
                    }

                    AuthState.LoggedOut -> {
                        update(authError, AuthError.EmailAlreadyTaken)
                    }

                    is AuthState.Ready -> {
                        update(authError, AuthError.UserDoesNotExists)
                    }

                    is AuthState.Unauthorized -> {
                        // The first reason means a wrong password, the second a generic failure
                        when (errorState.reason.ordinal) {
                            // Any ordinal other than 0 or 1 matches neither branch, so only the
                            // loading reset takes effect.
                            0 -> update(inputError, PasswordError.InvalidPassword)
                            1 -> update(errorCallback, ErrorState.GenericError)
                        }
                    }
                }
            }
        }
    }

    enum class AuthError {
        InvalidEmail,
        UserDoesNotExists,
        EmailAlreadyTaken,
    }

    enum class PasswordError {
        TooShort,
        InvalidPassword,
    }

    sealed class Input(open val text: String) {
        data class PasswordInput(override val text: String) : Input(text)
        data class EmailInput(override val text: String) : Input(text)
    }

}
