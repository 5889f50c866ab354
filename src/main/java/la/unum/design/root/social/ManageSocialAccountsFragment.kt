/*
 * Lists connected social accounts and handles token refresh, removal and adding of accounts. The
 * view model is shared across the manage_social_accounts navigation graph. Callbacks from the
 * adapter, the Instagram login sheets and the account dialog become actions on that view model.
 * The view model's flows drive the list contents, the empty-state group, the progress bar and
 * which login dialog to show. Each time the view is created, the fragment subscribes to these
 * flows and then asks for a refresh.
 */
package la.unum.design.root.social

import social.accounts.ManageSocialAccountsFragmentViewModel
import social.accounts.ManageSocialAccountsFragmentViewModel.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.facebook.AccessToken
import com.google.android.material.appbar.MaterialToolbar
import app.auth2.ConnectionProvider
import app.social.items.ItemClickListener
import app.social.items.OnRefreshTokenClickListener
import app.social.items.SocialAccountAdapter
import app.social.items.OnMoreClickListener
import kotlinx.coroutines.flow.filterNotNull
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.grid.view.integration.social.SocialAccountItem
import la.unum.design.root.social.dialogs.DeleteSocialAccountDialogFragment
import socialdialogs.SocialAccountArgs
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.dismissLoading
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.databinding.FragmentManageSocialAccountsBinding
import app.instagram.login.InstagramBusinessFragment
import app.flow.showDialogSafely
import app.di.viewmodel.ViewModelProviderFactory
import zm.BottomSheetWebView
import zm.InstagramAccessListener

class ManageSocialAccountsFragment : FragmentBase(),
    ItemClickListener, OnMoreClickListener,
    OnRefreshTokenClickListener, InstagramAccessListener, InstagramBusinessFragment.LoginListener {

    @Inject
    lateinit var factory: ViewModelProviderFactory<ManageSocialAccountsFragmentViewModel>

    @Inject
    lateinit var adapter: SocialAccountAdapter

    private var binding: FragmentManageSocialAccountsBinding by autoCleared()

    // Scoped to the manage_social_accounts navigation graph
    private val viewModel: ManageSocialAccountsFragmentViewModel by navGraphViewModels(R.id.manage_social_accounts) {
        factory
    }

    /**
     * Passes a received token to the view model so it can continue a pending personal token
     * refresh.
     */
    override fun onTokenReceived(token: String) {

        viewModel.handleAction(
            Action.ContinuePersonalTokenRefresh(token)
        )
    }

    /**
     * A successful business login hands its access token to the view model to finish the business
     * refresh.
     */
    override fun onLoginSuccess(token: AccessToken) {

        viewModel.handleAction(
            Action.ContinueBusinessTokenRefresh(token)
        )
    }

    /**
     * Cancelling the business login ends the pending refresh, and onLoginError sends this same
     * action.
     */
    override fun onLoginCancelled() {

        viewModel.handleAction(Action.CancelRefresh)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_manage_social_accounts, container, false)
        binding = FragmentManageSocialAccountsBinding.bind(root)
        val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
        setToolbar(toolbar)
        // The injected adapter is attached here, but items reach it only later, through the
        // accounts flow.
        binding.list.adapter = adapter
        binding.addFirst.setOnClickListener {

            findNavController().navigate(R.id.manage_social_accounts_to_add)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindErrorHandling(viewModel)
        // Events are consumed rather than collected. Dismiss opens the business login dialog and
        // Retry opens the web view sheet, and both are hosted by the child fragment manager.
        consumeWhenViewCreated(
            viewModel.events
        ) { event ->
            when (event) {
                ManageSocialAccountsFragmentViewModel.UiEvent.Dismiss -> (InstagramBusinessFragment()).showDialogSafely(
                    childFragmentManager
                )
                ManageSocialAccountsFragmentViewModel.UiEvent.Retry -> (BottomSheetWebView()).showDialogSafely(
                    childFragmentManager
                )
            }
        }
        collectWhenViewCreated(viewModel.accounts) {
            adapter.submitItems(it)
        }
        // Nulls are dropped so the empty-state group keeps its layout visibility until the view
        // model reports whether any account exists. A value of true hides the group.
        collectWhenViewCreated(viewModel.hasAccounts.filterNotNull()) {
            binding.firstGroup.visibility = if (it) View.GONE else View.VISIBLE
        }
        collectWhenViewCreated(viewModel.loading) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Only the Disconnected state does anything here, and it calls dismissLoading.
        collectWhenViewCreated(viewModel.connectivityState) {
            if (it == ConnectionProvider.ConnectionState.Disconnected) {
                dismissLoading()
            }
        }
        // Sent after every collector is set up, and sent again on each view creation, including
        // when the view is rebuilt after returning from the back stack.
        viewModel.handleAction(Action.RefreshTrigger)
    }

    override fun onLoginError(error: Throwable) {
        viewModel.handleAction(Action.CancelRefresh)
    }

    override fun onItemClick() {

        findNavController().navigate(R.id.manage_social_accounts_to_instagram_option, Bundle())
    }

    /**
     * Opens the account sheet, which offers the refresh and the removal of that account.
     */
    override fun onMoreClicked(item: SocialAccountItem) {
        // The clicked item goes to the dialog as its arguments bundle, so the dialog can rebuild
        // it after being recreated.
        DeleteSocialAccountDialogFragment().apply {
            arguments = SocialAccountArgs(item).toBundle()
        }.showDialogSafely(childFragmentManager)
    }

    override fun onTokenAccessListener(integration: Integration) {
        // Starts the token refresh for that integration in the view model.
        viewModel.handleAction(Action.RefreshToken(integration))
    }
}
