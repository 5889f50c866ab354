package la.unum.design.auth.view.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import auth.SmartLockController
import app.click.DispatchingClickListener
import app.ui2.TextLink
import common.setLinkText
import credentials.bindModel
import focus.FocusHelper
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.navigateToIdWithDefaults
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import scopes.ActivityScopes
import signup.NavigateToLoginAction
import signup.OpenPolicyAction
import signup.OpenTermsAction
import signup.SaveCredentialsCoroutine
import signup.SignUpViewModel
import ui.FooterBinding
import app.di.viewmodel.ViewModelProviderFactory

class SignUpFragment : FragmentBase(), SmartLockController.SaveFailedListener, SmartLockController.SavedListener {

    @Inject
    lateinit var smartLockController: SmartLockController

    @Inject
    lateinit var factory: ViewModelProviderFactory<SignUpViewModel>

    /**
     * Lazy, so the injected factory is read on first use in onCreate rather than at construction,
     * when it is still unset.
     */
    val viewModel: SignUpViewModel by lazy { ViewModelProvider(this, factory).get(SignUpViewModel::class.java) }

    private var binding: FooterBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Error handling
        bindErrorHandling(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FooterBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            focusTakeover.onFocusChangeListener = FocusHelper.LISTENER
            bindModel(emailPassword, this@SignUpFragment, viewModel)
            actionButton.setOnClickListener(DispatchingClickListener(this, this@SignUpFragment))
            logIn.setLinkText(
                getString(R.string.sign_up_label_user_has_account),
                TextLink(getString(R.string.login_label_log_in), NavigateToLoginAction(this@SignUpFragment))
            )
            termsAndConditions.setLinkText(
                getString(R.string.sign_up_label_terms_pattern),
                TextLink(getString(R.string.sign_up_label_t_and_c), OpenTermsAction(this@SignUpFragment)),
                TextLink(getString(R.string.sign_up_label_policy), OpenPolicyAction(this@SignUpFragment))
            )
        }.also { binding = it }
            .root
    }

    override fun onResume() {
        super.onResume()
        screenName = "Sign Up"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view model event is handled in a coroutine bound to the view lifecycle
        consumeWhenViewCreated(viewModel.events) { event ->
            ActivityScopes.scopeOf(viewLifecycleOwner).launch(SaveCredentialsCoroutine(event, this, null))
        }

        // The observers below capture these locals, so they use this view's binding and do not
        // repeat the lazy lookup.
        val footerBinding = binding

        val viewModel = viewModel

        // Submit button enabled state
        collectWhenViewCreated(viewModel.buttonEnabled, SubmitEnabledObserver(footerBinding))

        // True shows progress with the account-creation message; false clears it.
        collectWhenViewCreated(viewModel.loading) { loading ->
            if (loading) {
                progressOwner.onItemAdded(getString(R.string.sign_up_creating_account))
            } else {
                progressOwner.onReset()
            }
        }
    }

    /**
     * Sign-up continues to onboarding whether or not saving credentials succeeds; both callbacks
     * go to the same destination.
     */
    override fun onSaveFailed() {
        navigateToIdWithDefaults(R.id.sign_up_to_onboarding)
    }

    override fun onSaved() {
        navigateToIdWithDefaults(R.id.sign_up_to_onboarding)
    }

    /**
     * Holds the binding it was created with, so it must not be collected after that view is gone.
     */
    class SubmitEnabledObserver(val footerBinding: FooterBinding) : (Boolean) -> Unit {

        override fun invoke(buttonEnabled: Boolean) {
            footerBinding.actionButton.isEnabled = buttonEnabled
        }
    }
}
