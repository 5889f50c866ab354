/*
 * Shows the Instagram accounts passed in the navigation arguments as a list and reports the user's
 * choice to a view model shared across the connect_instagram_option navigation graph. onCreateView
 * reads the accounts and submits them to the injected PickerAdapter. The fragment is itself the
 * PickerListener. Picking an account sends IntegrateMidaRex with that account's id, and a back
 * press sends CancelAction. Both paths then navigate up.
 */
package la.unum.design.grid.view.integration.option.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.instagram2.MidaRexOptionViewModel
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentInstagramAccountsPickerBinding
import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem
import list.SpaceCreateProgressProvider
import picker.InstagramAccountsPickerFragmentArgs
import picker.PickerAdapter
import picker.PickerListener

class InstagramAccountsPickerFragment : FragmentBase(), PickerListener,
    SpaceCreateProgressProvider {
    /**
     * The view model is scoped to the connect_instagram_option graph rather than to this fragment,
     * so the same instance outlives this screen after navigateUp.
     */
    private val viewModel: MidaRexOptionViewModel by navGraphViewModels(R.id.connect_instagram_option)

    private var binding by autoCleared<FragmentInstagramAccountsPickerBinding>()

    @Inject
    lateinit var adapter: PickerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentInstagramAccountsPickerBinding.inflate(inflater, container, false)
        binding = viewBinding
        setToolbar(viewBinding.toolbar)

        // requireArguments throws if the fragment was opened without arguments. The accounts are
        // submitted again each time the view is created.
        val accounts = InstagramAccountsPickerFragmentArgs.fromBundle(requireArguments()).accounts
        adapter.submitItems(accounts.asSequence())
        viewBinding.list.adapter = adapter

        return viewBinding.root
    }

    override fun onAccountPicked(account: ConnectSocialAccountItem) {
        // The business integration waiting in the shared view model continues with this account;
        // the option screen below then finishes the flow.
        viewModel.run(MidaRexOptionViewModel.Action.IntegrateMidaRex(account.id))
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This replaces the default back behaviour, so the view model is told to cancel before the
        // screen closes instead of being left waiting for an account.
        doOnBackPress {
            viewModel.run(MidaRexOptionViewModel.Action.CancelAction)
            findNavController().navigateUp()
        }
    }
}
