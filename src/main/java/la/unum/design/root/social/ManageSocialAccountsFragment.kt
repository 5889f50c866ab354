package la.unum.design.root.social

import social.accounts.ManageSocialAccountsViewModel
import social.accounts.ManageSocialAccountsViewModel.Action
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.facebook.a_2
import com.google.android.material.appbar.MaterialToolbar
import app.auth2.ConnectionProvider
import app.social.items.ItemClickListener
import items.SocialAccountActionListener
import app.social.items.SocialAccountAdapter
import items.SocialAccountListener
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.dismissLoading
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.databinding.FragmentManageSocialAccountsBinding
import li.o0_2
import app.instagram.login.InstagramBusinessFragment
import util.showDialogSafely
import app.di.viewmodel.ViewModelProviderFactory
import zm.BottomSheetWebView
import zm.InstagramAccessListener

class ManageSocialAccountsFragment : FragmentBase(),
    ItemClickListener, SocialAccountListener,
    SocialAccountActionListener, InstagramAccessListener, InstagramBusinessFragment.LoginListener {

    @Inject
    lateinit var factory: ViewModelProviderFactory<ManageSocialAccountsViewModel>

    @Inject
    lateinit var adapter: SocialAccountAdapter

    private var binding: FragmentManageSocialAccountsBinding by autoCleared()

    // Scoped to the manage_social_accounts navigation graph
    private val viewModel: ManageSocialAccountsViewModel by navGraphViewModels(R.id.manage_social_accounts) {
        factory
    }

    override fun onPersonalTokenRefreshed(token: String) {

        viewModel.handleAction(
            Action.ContinuePersonalTokenRefresh(token)
        )
    }

    /**
     * A business login resumes the refresh with the returned token. A personal token refresh
     * resumes it through its own action.
     */
    override fun onLoginSuccess(token: a_2) {

        viewModel.handleAction(
            Action.ContinueBusinessTokenRefresh(token)
        )
    }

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
        binding.list.adapter = adapter
        binding.addFirst.setOnClickListener {

            findNavController().navigate(R.id.manage_social_accounts_to_add)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindErrorHandling(viewModel)
        consumeWhenViewCreated(
            viewModel.events
        ) { event ->
            when (event) {
                // Dialogs go on the child fragment manager. Their results come back through the
                // listener methods this fragment implements.
                ManageSocialAccountsViewModel.UiEvent.Dismiss -> (InstagramBusinessFragment()).showDialogSafely(
                    childFragmentManager
                )
                ManageSocialAccountsViewModel.UiEvent.Retry -> (BottomSheetWebView()).showDialogSafely(
                    childFragmentManager
                )
            }
        }
        collectWhenViewCreated(viewModel.accounts) {
            adapter.submitItems(it)
        }
        collectWhenViewCreated(o0_2(viewModel.hasAccounts)) {
            // The first-account group is shown only when there are no accounts.
            binding.firstGroup.visibility = if (it) View.GONE else View.VISIBLE
        }
        collectWhenViewCreated(viewModel.loading) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
        collectWhenViewCreated(viewModel.connectivityState) {
            // Only a disconnect dismisses the loading indicator. Other connection states are
            // ignored.
            if (it == ConnectionProvider.ConnectionState.Disconnected) {
                dismissLoading()
            }
        }
        // A refresh is requested each time the view is created, after all collectors are
        // registered.
        viewModel.handleAction(Action.RefreshTrigger)
    }

    /**
     * An error ends the refresh the same way as a cancel. The throwable is not passed on.
     */
    override fun onLoginError(error: Throwable) {
        viewModel.handleAction(Action.CancelRefresh)
    }

    override fun onItemClick() {

        // Navigates with an empty argument bundle.
        findNavController().navigate(R.id.manage_social_accounts_to_instagram_option, Bundle())
    }
}
