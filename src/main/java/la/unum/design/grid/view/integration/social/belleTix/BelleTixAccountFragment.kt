/*
 * Lists accounts from BelleTixAccountFragmentViewModel in the injected BelleTixAdapter and lets
 * the user add a new Instagram account. Once the view exists, the view model's accounts,
 * hasAccounts, loading and events streams are each routed to a handler object built around this
 * fragment. Through its interfaces, the fragment gives those handlers the account id and the
 * connect and item-click callbacks. The optional integrationId navigation argument decides whether
 * the text view is shown, and it is also what getAccountId returns.
 */
package la.unum.design.grid.view.integration.social.belleTix

import app.belletix.ConnectedMidaRex
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.belletix.BelleTixAccountFragmentArgs
import app.belletix.BelleTixAccountFragmentViewModel
import app.belletix.BelleTixAdapter
import app.belletix.OnConnectClickListener
import app.social.items.ItemClickListener
import app.belletix.OnAccountsLoadedHandler
import app.belletix.OnConnectResultHandler
import app.belletix.OnLoadingStateHandler
import app.belletix.OnProgressVisibilityHandler
import app.di.viewmodel.ViewModelProviderFactory
import flows.FlowWrapper
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentConnectWithMidaRexBinding

class BelleTixAccountFragment : FragmentBase(), ItemClickListener, ConnectedMidaRex,
    OnConnectClickListener {

    /**
     * The factory lambda runs on first access, so the injected factory must be set before
     * viewModel is read. Here the first read happens in onViewCreated.
     */
    val viewModel: BelleTixAccountFragmentViewModel by viewModels(factoryProducer = { factory })

    @Inject
    lateinit var factory: ViewModelProviderFactory<BelleTixAccountFragmentViewModel>

    @Inject
    lateinit var adapter: BelleTixAdapter

    @Inject
    lateinit var analytics: AnalyticsManager

    var binding by autoCleared<FragmentConnectWithMidaRexBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindViews()
    }

    private fun BelleTixAccountFragmentViewModel.bindViews() {
        bindErrorHandling(this)

        // Each handler is given this fragment, which implements ConnectedMidaRex and
        // BelleTixCallbacks.
        collectWhenViewCreated(accounts, OnAccountsLoadedHandler(this@BelleTixAccountFragment))
        // hasAccounts is wrapped in FlowWrapper before it is collected, whereas accounts and
        // loading are passed in directly.
        collectWhenViewCreated(FlowWrapper(hasAccounts), OnLoadingStateHandler(this@BelleTixAccountFragment))
        collectWhenViewCreated(loading, OnProgressVisibilityHandler(this@BelleTixAccountFragment))
        consumeWhenViewCreated(events, OnConnectResultHandler(this@BelleTixAccountFragment))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var viewBinding = FragmentConnectWithMidaRexBinding.inflate(inflater, container, false)
        binding = viewBinding
        setToolbar(viewBinding.toolbar)
        viewBinding.list.adapter = adapter
        // The text is shown only when an integrationId was passed. For example, a null
        // integrationId gives GONE.
        viewBinding.text.visibility = if (navArgs.integrationId != null) View.VISIBLE else View.GONE
        return viewBinding.root
    }

    override fun onItemClick() {
        // The click is recorded under this fragment's class before navigating away.
        analytics.trackScreen("design_associateAccount_clicked_add_new", this::class)
        navigateToAddAccount()
    }

    /**
     * Returns null when the screen was opened without an integrationId.
     */
    override fun getAccountId(): String? {
        return navArgs.integrationId
    }

    val navArgs by navArgs<BelleTixAccountFragmentArgs>()
    fun navigateToAddAccount() {
        val controller = findNavController()
        // Arguments of the Instagram account option screen: no integration yet
        val bundle = Bundle()
        // These keys have to match the argument names of the connect_account_to_instagram
        // destination for them to arrive as its arguments.
        bundle.putString("spaceId", navArgs.spaceId)
        bundle.putParcelable("integration", null)
        controller.navigate(R.id.connect_account_to_instagram, bundle)
    }

}
