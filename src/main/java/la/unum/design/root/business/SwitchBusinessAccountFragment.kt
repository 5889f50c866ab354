/*
 * Shows the business accounts the user can switch between and turns the view model's one-off
 * events into navigation. onCreateView inflates the layout, installs the toolbar and sets the
 * injected viewHolderFactory as the list adapter. onViewCreated then links the view model to error
 * handling, feeds each account emission into that same factory, and handles each event once.
 * Paywall and team-creation events open a web view, passing the event's link under the "url" key.
 * A Dismissed event pops this screen.
 */
package la.unum.design.root.business

import app.business.accounts.BusinessAccountViewHolderFactory
import app.business.accounts.OnAddBusinessAccountClickListener
import app.business.accounts.BusinessAccountSelectListener
import app.business.accounts.SwitchBusinessAccountViewModel
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentSwitchBusinessAccountBinding
import app.di.viewmodel.ViewModelProviderFactory

class SwitchBusinessAccountFragment : FragmentBase(), BusinessAccountSelectListener, OnAddBusinessAccountClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<SwitchBusinessAccountViewModel>

    /**
     * Held through autoCleared and assigned in onCreateView, so it must not be read before the
     * view exists.
     */
    private var binding: FragmentSwitchBusinessAccountBinding by autoCleared()

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var viewHolderFactory: BusinessAccountViewHolderFactory

    /**
     * Created lazily on first access with the injected factory. Injection must therefore finish
     * before onViewCreated first reads it.
     */
    val viewModel: SwitchBusinessAccountViewModel by viewModels { viewModelFactory }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSwitchBusinessAccountBinding.inflate(inflater, container, false).also {
            binding = it
            setToolbar(it.toolbar)
            // The factory is the list's adapter as well, so submitItems in onViewCreated changes
            // what this list shows.
            it.list.adapter = viewHolderFactory
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the view model to the base fragment's error handling before any flows are
        // collected.
        bindErrorHandling(viewModel)

        viewModel.accounts.collectWhenViewCreated {
            // Each emission replaces the list contents with the latest accounts.
            viewHolderFactory.submitItems(it)
        }

        viewModel.events.consumeWhenViewCreated {
            // The when covers the three event types handled here, and each event leads to exactly
            // one navigation call.
            when (it) {
                is SwitchBusinessAccountViewModel.Event.OpenPaywall -> findNavController().navigate(R.id.business_to_upgrade_web_view, bundleOf("url" to it.link))
                is SwitchBusinessAccountViewModel.Event.OpenTeamCreation -> findNavController().navigate(R.id.business_add_to_web_view, bundleOf("url" to it.link))
                is SwitchBusinessAccountViewModel.Event.Dismissed -> findNavController().navigateUp()
            }
        }

    }
}
