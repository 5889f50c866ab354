/*
 * Shows a list of spaces the user can add, backed by an injected view model and adapter. The view
 * model's spaces flow feeds the adapter, and its loading flow toggles a progress view. Selecting a
 * space asks the view model to add it. When the view model emits NavigateToGrid, the fragment
 * navigates to the grid, and the top action navigates back up.
 */
package la.unum.design.root.design.add

import addspace.AddSpaceViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.di.viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.findNavController
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentAddSpaceBinding
import spaces.SpaceAdapter
import spaces.SpaceItem
import spaces.SpaceSelectListener

class AddSpaceFragment : FragmentBase(), SpaceSelectListener {

    @Inject lateinit var viewModelFactory: ViewModelProviderFactory<AddSpaceViewModel>

    @Inject lateinit var spaceAdapter: SpaceAdapter

    /**
     * Built lazily by the injected factory, so viewModelFactory must be set before viewModel is
     * first read in onCreate.
     */
    private val viewModel: AddSpaceViewModel by viewModels(factoryProducer = { viewModelFactory })

    var binding: FragmentAddSpaceBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindErrorHandling(viewModel)

        // Only NavigateToGrid leads to navigation; every other callback is ignored.
        viewModel.callbacks.consumeWhenStarted { callback ->
            when (callback) {
                AddSpaceViewModel.Callback.NavigateToGrid -> findNavController()?.navigate(R.id.add_space_to_grid, Bundle())
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_space, container, false).also {
            // binding is assigned here, before onViewCreated reads it.
            binding = FragmentAddSpaceBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Add space")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.spaces.collectWhenViewCreated<List<SpaceItem>> {
            spaceAdapter.submitItems(it)
        }

        binding.topAction.setOnClickListener {
            findNavController()?.navigateUp()
        }

        with(binding.spacesAdapter) {
            adapter = spaceAdapter
        }

        viewModel.loading.collectWhenViewCreated<Boolean> {
            binding.progress.isVisible = it
        }
    }

    /**
     * The selected item goes straight to the view model's addSpace; the fragment keeps no
     * selection state of its own.
     */
    override fun onSpaceSelected(item: SpaceItem) {
        viewModel.addSpace(item)
    }
}
