/*
 * Shows the space settings list and routes taps on its preference items. The injected adapter is
 * attached to the list when the view is inflated, and the view model's items flow replaces its
 * contents once the view exists. As the adapter's PreferenceClickListener, the fragment picks a
 * destination from the tapped item's type. Instagram items go to one of two directions, a space
 * item hands its space to the view model and leaves, and any other item navigates by id.
 */
package la.unum.design.grid.view.solmerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.viewmodel.ViewModelProviderFactory
import la.unum.design.grid.databinding.FragmentSolmeRexBinding
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.navigateToDirections
import la.unum.design.core.extension.navigateToId
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import javax.inject.Inject
import cyneto.InstagramSettingItem
import cyneto.PreferenceItem
import cyneto.SpaceSettingItem
import cyneto.SolmeRexAdapter
import cyneto.SolmeRexToBelleTixAccountDirections
import cyneto.SolmeRexToMidaRexDirections
import cyneto.SolmeRexViewModel

@Suppress("TooManyFunctions")
internal class SolmeRexFragment :
        FragmentBase(),
        SolmeRexAdapter.PreferenceClickListener {
    @Inject
    lateinit var factory: ViewModelProviderFactory<SolmeRexViewModel>

    /**
     * Injected rather than built here, and kept across view recreation, while the list it is
     * attached to is re-inflated.
     */
    @Inject
    lateinit var adapter: SolmeRexAdapter

    private val viewModel: SolmeRexViewModel by viewModels { factory }

    private var binding: FragmentSolmeRexBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindErrorHandling(viewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = FragmentSolmeRexBinding.inflate(inflater, container, false).also {
        binding = it
        setToolbar(it.toolbar)

        it.list.run {
            // Inside run, a bare adapter would name the list's own property, so the fragment's
            // field is qualified explicitly.
            adapter = this@SolmeRexFragment.adapter
        }
    }.root

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first creation.
        setScreenName("Space settings")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission of items replaces the adapter contents through submitItems.
        collectWhenViewCreated(viewModel.items) { adapter.submitItems(it) }
    }

    /**
     * Called for taps on list items through SolmeRexAdapter.PreferenceClickListener.
     */
    override fun handleEvent(item: PreferenceItem) {
        when (item) {
            is InstagramSettingItem ->
                navigateToDirections(item.integration?.let {
                    SolmeRexToMidaRexDirections(it.name, it, item.spaceId)
                } ?: SolmeRexToBelleTixAccountDirections(item.spaceId, null))

            is SpaceSettingItem -> {
                // The space is handed to the view model before the back stack is popped, so it is
                // supplied before this screen is left.
                viewModel.supplySpaceToDelete(item.space)
                findNavController().popBackStack()
            }

            // Other items navigate to their destination id, if they have one
            else -> item.navigationTarget?.let { navigateToId(it, null) }
        }
    }
}
