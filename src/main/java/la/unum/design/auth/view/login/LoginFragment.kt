/*
 * Shows the email/password login screen and wires it to a LoginViewModel built by the injected
 * factory. onCreateView inflates the layout and stores its binding. onViewCreated then uses that
 * binding to attach click handlers and mirror the view model's buttonEnabled and loading flows
 * into the UI. Actions from the view model are passed to LoginHandleContinuation.
 * SmartLockController callbacks feed back into the same view model. A retrieved credential
 * pre-fills the inputs, and either outcome of saving a credential pushes LoginSuccess.
 */
package la.unum.design.auth.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth3.AuthViewModelBase
import app.di.viewmodel.ViewModelProviderFactory
import app.login.FocusChangeListener
import app.login.LoginHandleContinuation
import app.login.LoginViewModel
import app.login.LoginFragmentNavigateToSignUp
import auth.SmartLockController
import auth.binding.bindModel
import com.google.android.gms.auth.api.credentials.Credential
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.auth.databinding.FragmentLoginBinding
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import app.login.ForgotPasswordListener
import app.ui2.TextLink
import app.ui2.setLinkText

class LoginFragment : FragmentBase(),
    SmartLockController.RetrieveFailedListener,
    SmartLockController.SaveFailedListener,
    SmartLockController.SavedListener,
    SmartLockController.CredentialRetrievedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<LoginViewModel>

    /**
     * Created lazily by viewModels, so the factory must already be injected when onCreate first
     * reads it.
     */
    val viewModel: LoginViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var smartLockController: SmartLockController

    private var binding by autoCleared<FragmentLoginBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access to viewModel, which creates it and attaches error handling
        // before any view exists.
        bindErrorHandling(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_login, container, false).also {
            binding = FragmentLoginBinding.bind(it)
        }

    override fun onResume() {
        super.onResume()
        setScreenName("Login")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each action runs inside launchWhenStarted on the view lifecycle scope. Handling is
        // therefore deferred until the view is at least STARTED, and it stops with the view.
        consumeWhenViewCreated(viewModel.actions) { action ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { LoginHandleContinuation(this@LoginFragment, action) }
        }

        binding.run {

            setToolbar(toolbar)

            focusTakeover.onFocusChangeListener = FocusChangeListener.instance

            bindModel(emailPassword, this@LoginFragment, viewModel)

            login.setOnClickListener {
                viewModel.onLogin()
            }

            forgotPassword.setOnClickListener(ForgotPasswordListener(this@LoginFragment))

            // Only the sign-up part of the label is clickable, and tapping it navigates to the
            // sign-up screen.
            binding.signUp.setLinkText(
                getString(R.string.login_label_sign_up),
                TextLink(getString(R.string.login_sign_up)) { LoginFragmentNavigateToSignUp(this@LoginFragment) }
            )

            collectWhenViewCreated(viewModel.buttonEnabled) {
                login.isEnabled = it
            }

            // True adds a progress item labelled with the logging-in text; false resets the
            // progress owner.
            collectWhenViewCreated(viewModel.loading) {
                if (it) {
                    progressOwner.onItemAdded(getString(R.string.login_logging_in))
                } else {
                    progressOwner.onReset()
                }
            }

        }

    }

    /**
     * Saved and save-failed both push LoginSuccess, so login proceeds whether or not the
     * credential was stored.
     */
    override fun onSaved() {
        viewModel.update(
            viewModel.actions, LoginViewModel.LoginAction.LoginSuccess
        )
    }

    override fun onSaveFailed() {
        viewModel.update(
            viewModel.actions, LoginViewModel.LoginAction.LoginSuccess
        )
    }

    /**
     * A failed retrieval is ignored, which leaves the fields for the user to fill in.
     */
    override fun onRetrieveFailed() {}

    /**
     * The credential id becomes the email input. The password is set only when non-null, so a
     * credential without a password fills just the email.
     */
    override fun onCredentialRetrieved(credential: Credential) {
        viewModel.onInput(AuthViewModelBase.Input.EmailInput(credential.id))
        credential.password?.let {
            viewModel.onInput(AuthViewModelBase.Input.PasswordInput(it))
        }
    }

}
