/*
 * Lets the user connect an Instagram personal (basic display) account or a business account, or
 * refresh the token of an existing integration when one arrives in the navigation arguments.
 * Button clicks and login callbacks become Actions sent to a view model shared across the
 * connect_instagram_option graph. The fragment then reacts to that view model's state stream by
 * navigating or showing a login sheet, and to its loading and integration-type streams by enabling
 * and dimming the two buttons.
 */
package la.unum.design.grid.view.integration.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.facebook.AccessToken

import javax.inject.Inject

import analytics.AnalyticsManager

import app.instagram2.MidaRexOptionFragmentArgs
import app.instagram2.MidaRexOptionViewModel
import app.instagram2.MidaRexOptionViewModel.Action
import app.instagram2.MidaRexOptionViewModel.State
import app.instagram2.InstagramNotSureAction
import app.instagram.login.InstagramBusinessFragment
import app.instagram.login.InstagramBusinessFragment.LoginListener
import app.di.viewmodel.ViewModelProviderFactory
import app.ui2.TextLink
import app.ui2.setLinkText
import app.flow.getFragmentClassName
import zm.BottomSheetWebView
import zm.InstagramAccessListener

import la.unum.design.R
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentMidaRexOptionBinding

class MidaRexOptionFragment : FragmentBase(), LoginListener, InstagramAccessListener {

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var factory: ViewModelProviderFactory<MidaRexOptionViewModel>

    private val args by navArgs<MidaRexOptionFragmentArgs>()
    /**
     * Refresh mode depends on whether the navigation arguments carry an integration; a null
     * integration means a first-time connection.
     */
    private val hasIntegration get() = args.integration != null
    /**
     * The view model is scoped to the navigation graph rather than to this fragment, so
     * destinations in that graph share one instance and its state while the graph stays on the
     * back stack.
     */
    private val viewModel: MidaRexOptionViewModel by navGraphViewModels(R.id.connect_instagram_option) {
        factory
    }
    private var binding by autoCleared<FragmentMidaRexOptionBinding>()

    override fun onTokenReceived(token: String) {
        if (hasIntegration) {
            /**
             * Distinguishes refreshing the basic display token from
             * connecting it for the first time.
             */
            viewModel(Action.ContinuePersonalTokenRefresh(token))
        } else {
            // The completion event is tracked only on the first-time personal path, never on a
            // token refresh.
            analytics.trackEvent(
                "completed_add_integration",
                mapOf("type" to "basic_display")
            )
            viewModel(Action.ContinueInstagramPersonalIntegration(token))
        }
    }

    /**
     * Business logins split the same way as personal tokens: a refresh when an integration exists,
     * otherwise a new connection. The BusinessTokenAvailable state also calls this method
     * directly.
     */
    override fun onLoginSuccess(token: AccessToken) {
        if (hasIntegration) {
            viewModel(Action.ContinueBusinessTokenRefresh(token))
        } else {
            viewModel(Action.ContinueInstagramBusinessIntegration(token))
        }
    }

    /**
     * A cancelled or failed business login is passed to the view model as an Action instead of
     * being handled here.
     */
    override fun onLoginCancelled() {
        viewModel(Action.CancelAction)
    }

    override fun onLoginError(e: Throwable) {
        viewModel(Action.Error(e))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMidaRexOptionBinding.inflate(inflater, container, false)
        bindErrorHandling(viewModel)

        /**
         * Setup toolbar.
         */
        setToolbar(binding.toolbar)

        /**
         * Update listeners.
         */
        binding.personal.setOnClickListener {
            // Each button only sends an Action; the view model's next state decides which screen
            // or sheet follows.
            viewModel(Action.StartLoading)
        }
        binding.business.setOnClickListener {
            viewModel(Action.StartBusinessTokenRefresh)
        }

        /**
         * Update text link.
         */
        binding.notSure.apply {
            setLinkText(
                getString(R.string.instagram_not_sure),
                TextLink(
                    text = getString(R.string.instagram_not_sure),
                    action = InstagramNotSureAction(this@MidaRexOptionFragment)
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state maps to one UI effect, and any state not listed is ignored.
        viewModel.state.consumeWhenViewCreated { state ->
            when (state) {
                is State.PickAccount -> {
                    // The accounts go in as a Parcelable array under the key "accounts", and the
                    // picker destination must read them with that same key.
                    findNavController().navigate(R.id.connect_instagram_to_instagram_accounts_picker, Bundle().apply {
                        putParcelableArray("accounts", state.accounts.toTypedArray())
                    })
                }
                is State.BusinessTokenAvailable -> {
                    // A token already at hand goes through the same path as a fresh login, so
                    // hasIntegration decides whether it becomes a refresh or a new connection.
                    onLoginSuccess(token = state.token)
                }
                State.DismissedState -> {
                    // The business login sheet is shown as a child fragment with no tag.
                    InstagramBusinessFragment().show(childFragmentManager, null)
                }
                State.ConnectingState -> {
                    analytics.trackEvent("clicked_add_integration", mapOf(
                        "source" to "space"
                    ))
                    // The sheet is tagged with the class name that getFragmentClassName returns.
                    BottomSheetWebView().show(
                        childFragmentManager,
                        BottomSheetWebView::class.getFragmentClassName()
                    )
                }
                State.IdleState -> {
                    /**
                     * Navigate back.
                     */
                    findNavController().navigateUp()
                }
                else -> Unit
            }
        }

        // While loading is true, both buttons are disabled and the progress indicator is visible;
        // a false value reverses both changes.
        viewModel.loading.collectWhenViewCreated { isLoading ->
            listOf(binding.personal, binding.business).forEach { button ->
                button.isEnabled = !isLoading
            }
            binding.progress.isVisible = isLoading
        }
        // Each button is clickable and fully opaque only if its integration type is in the emitted
        // set; otherwise it is not clickable and is dimmed to 0.25 alpha. For example, a set that
        // holds only InstagramBusiness leaves the personal button dimmed. isClickable is set
        // before the alpha check reads it, and it is separate from the isEnabled flag that the
        // loading stream sets.
        viewModel.integrationTypes.collectWhenViewCreated { types ->
            binding.business.isClickable = types.contains(IntegrationType.InstagramBusiness)
            binding.business.alpha = if (binding.business.isClickable) {
                1.0f
            } else {
                0.25f
            }
            binding.personal.isClickable = types.contains(IntegrationType.InstagramBasic)
            binding.personal.alpha = if (!binding.personal.isClickable) {
                0.25f
            } else {
                1.0f
            }
        }

        /**
         * In refresh mode, jump right into the refresh process.
         */
        if (hasIntegration) {
            // This runs on every view creation while an integration is present, after the
            // observers above have been registered.
            viewModel(Action.StartIntegration)
        }
    }

    // The view model is driven as a function of its actions (MidaRexOptionViewModel.run).
    private operator fun MidaRexOptionViewModel.invoke(action: Action) = run(action)

    companion object
}
