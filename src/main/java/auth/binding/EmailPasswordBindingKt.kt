/*
 * Connects an email and password form to an AuthViewModelBase in both directions. Text watchers
 * send each edited value to the model as an input event. Coroutines started with
 * launchWhenViewCreated collect the model's error, text and loading flows and apply them on the
 * main dispatcher. Error messages come from emailErrorText and passwordErrorText. On devices
 * matched by isWorkaroundDevice they are shown as snackbars instead of field errors.
 */
package auth.binding

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.auth3.AuthViewModelBase
import app.ui2.getCoreComponent
import customtabs.ItemCarouselBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import la.unum.design.R
import la.unum.design.core.extension.launchWhenViewCreated
import la.unum.design.core.extension.showSnackbar
import la.unum.design.core.view.FragmentBase

/**
 * Brand substrings checked by isWorkaroundDevice, ignoring case.
 */
val workaroundBrands =
    listOf(
        "Xiaomi",
        "Redmi",
        "POCO",
    )

fun bindModel(
    binding: ItemCarouselBinding,
    fragment: FragmentBase,
    model: AuthViewModelBase,
) {
    // Kind 6 of the binding: email, emailLayout, password, passwordLayout.
    val email = binding.second as TextInputEditText
    // These casts throw ClassCastException if the binding's slots hold other view types, so the
    // binding must be of the email and password kind.
    val emailLayout = binding.third as TextInputLayout
    val password = binding.fourth as TextInputEditText
    val passwordLayout = binding.fifth as TextInputLayout
    password.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Nothing to do here.
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Nothing to do here.
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit and sends the whole current text, not the changed range.
                model.onInput(AuthViewModelBase.Input.PasswordInput(s.toString()))
            }
        },
    )
    email.addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
                // Nothing to do here.
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
                // Nothing to do here.
            }

            override fun afterTextChanged(p0: Editable?) {
                model.onInput(AuthViewModelBase.Input.EmailInput(p0.toString()))
            }
        },
    )

    binding.apply {
        // Records the device brand, model and SDK level under the workaround key.
        getCoreComponent(rootView.context).accountManager.setCustomKey(
            "workaround_xiaomi",
            Build.BRAND + " - " + Build.MODEL + " - " + Build.VERSION.SDK_INT,
        )
        // A null auth error maps to an empty string, which clears the email field's error on
        // normal devices.
        fragment.launchWhenViewCreated {
            model.authError.collect {
                withContext(Dispatchers.Main) {
                    if (isWorkaroundDevice()) {
                        // An empty message returns from withContext, so a cleared error shows no
                        // blank snackbar. For example, InvalidEmail shows a snackbar with the
                        // invalid-email string, and null shows nothing.
                        fragment.showSnackbar(
                            emailErrorText(
                                it,
                                fragment,
                            ).takeIf { it.isNotEmpty() } ?: return@withContext,
                        )
                    } else {
                        emailLayout.error = emailErrorText(it, fragment)
                    }
                }
            }
        }
        fragment.launchWhenViewCreated {
            model.inputError.collect {
                withContext(Dispatchers.Main) {
                    if (isWorkaroundDevice()) {
                        // Same pattern as the email errors: password errors go to a snackbar on
                        // workaround devices, and an empty text is skipped.
                        fragment.showSnackbar(passwordErrorText(it, fragment).takeIf { it.isNotEmpty() } ?: return@withContext)
                    } else {
                        passwordLayout.error = passwordErrorText(it, fragment)
                    }
                }
            }
        }
        fragment.launchWhenViewCreated {
            model.email.collect {
                withContext(Dispatchers.Main) {
                    // Only writes when the text differs, so a value that already matches does not
                    // trigger the watchers again or reset the field.
                    email.setTextIfChanged(it)
                }
            }
        }
        fragment.launchWhenViewCreated {
            model.password.collect {
                withContext(Dispatchers.Main) {
                    password.setTextIfChanged(it)
                }
            }
        }

        fragment.launchWhenViewCreated {
            model.loading.collect {
                withContext(Dispatchers.Main) {
                    // While loading is true, both layouts are disabled. They are enabled again
                    // when it turns false.
                    passwordLayout.isEnabled = !it
                    emailLayout.isEnabled = !it
                }
            }
        }
    }
}

/**
 * True only on API 29 (Q) when BRAND contains a listed name, ignoring case. For example, BRAND
 * "redmi" on SDK 29 gives true, and "Xiaomi" on SDK 30 gives false.
 */
fun isWorkaroundDevice() =
    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
        workaroundBrands.any {
            Build.BRAND.contains(
                it,
                ignoreCase = true,
            )
        }

fun TextView.setTextIfChanged(newText: String) {
    // Compares by string content, so text with spans but equal characters is left alone.
    if (text.toString() != newText) {
        text = newText
    }
}

/**
 * Maps each auth error to a localized message. Null gives an empty string, which callers treat as
 * no error.
 */
fun emailErrorText(
    error: AuthViewModelBase.AuthError?,
    fragment: Fragment,
) = when (error) {
    AuthViewModelBase.AuthError.InvalidEmail -> fragment.getString(R.string.login_error_invalid_email)
    AuthViewModelBase.AuthError.UserDoesNotExists -> fragment.getString(R.string.login_error_no_such_user_exists)
    AuthViewModelBase.AuthError.EmailAlreadyTaken -> fragment.getString(R.string.sign_up_error_conflict)
    null -> ""
}

/**
 * Maps each password error to a localized message in the same way. Null gives an empty string,
 * which clears the error or suppresses the snackbar.
 */
fun passwordErrorText(
    error: AuthViewModelBase.PasswordError?,
    fragment: Fragment,
) = when (error) {
    AuthViewModelBase.PasswordError.TooShort -> fragment.getString(R.string.login_error_too_short_password)
    AuthViewModelBase.PasswordError.InvalidPassword -> fragment.getString(R.string.login_error_invalid_pw)
    null -> ""
}
