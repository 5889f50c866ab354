/*
 * Runs the sign-up screen: an email and password form, a submit button, and links for log-in,
 * terms and policy. The view model is built on first use in onCreate and supplies error handling,
 * one-off events, the button's enabled state and a loading flag. onViewCreated runs
 * saveCredentialsCoroutine for each event in the view's lifecycle scope. It also collects the two
 * flows to enable the button and to show or reset progress. Both smart lock callbacks, saved or
 * failed, navigate on to onboarding.
 */
package la.unum.design.auth.view.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import auth.SmartLockController
import app.click.DispatchingClickListener
import app.ui2.TextLink
import app.ui2.setLinkText
import auth.binding.bindModel
import app.login.FocusChangeListener
import kotlinx.coroutines.launch
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.navigateToId
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import signup.NavigateToLoginAction
import signup.OpenPolicyAction
import signup.OpenTermsAction
import signup.SignUpFragmentViewModel
import signup.saveCredentialsCoroutine
import ui.FooterBinding
import app.di.viewmodel.ViewModelProviderFactory

class SignUpFragment : FragmentBase(), SmartLockController.SaveFailedListener, SmartLockController.SavedListener {

    @Inject
    lateinit var smartLockController: SmartLockController

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<SignUpFragmentViewModel>

    /**
     * Built on first access, which is bindErrorHandling in onCreate, so viewModelFactory must be
     * injected by then or the lateinit read throws.
     */
    val viewModel: SignUpFragmentViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SignUpFragmentViewModel::class.java) }

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private var binding: FooterBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Error handling
        bindErrorHandling(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inside apply the receiver is the binding, so the fragment has to be named as
        // this@SignUpFragment.
        return FooterBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            focusTakeover.onFocusChangeListener = FocusChangeListener.instance
            bindModel(emailPassword, this@SignUpFragment, viewModel)
            actionButton.setOnClickListener(DispatchingClickListener(this, this@SignUpFragment))
            logIn.setLinkText(
                getString(R.string.sign_up_label_user_has_account),
                TextLink(getString(R.string.login_label_log_in), NavigateToLoginAction(this@SignUpFragment))
            )
            // One pattern string holds two links, one for terms and one for policy, each with its
            // own action.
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
        setScreenName("Sign Up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view model event is handled in a coroutine bound to the view lifecycle
        consumeWhenViewCreated(viewModel.events) { event ->
            viewLifecycleOwner.lifecycleScope.launch { saveCredentialsCoroutine(event) }
        }

        // Local copies are captured by the collectors below in place of repeated property reads.
        val footerBinding = binding

        val viewModel = viewModel

        // Submit button enabled state
        collectWhenViewCreated(viewModel.buttonEnabled, SubmitEnabledObserver(footerBinding))

        // true shows progress with the creating-account text, and false clears it.
        collectWhenViewCreated(viewModel.loading) { loading ->
            if (loading) {
                progressOwner.onItemAdded(getString(R.string.sign_up_creating_account))
            } else {
                progressOwner.onReset()
            }
        }
    }

    /**
     * A failed save still goes to onboarding, just as a successful save in onSaved does.
     */
    override fun onSaveFailed() {
        navigateToId(R.id.sign_up_to_onboarding)
    }

    override fun onSaved() {
        navigateToId(R.id.sign_up_to_onboarding)
    }

    /**
     * Implements the (Boolean) -> Unit function type, so it can be passed where a lambda collector
     * is expected.
     */
    class SubmitEnabledObserver(val footerBinding: FooterBinding) : (Boolean) -> Unit {

        override fun invoke(buttonEnabled: Boolean) {
            footerBinding.actionButton.isEnabled = buttonEnabled
        }
    }
}
