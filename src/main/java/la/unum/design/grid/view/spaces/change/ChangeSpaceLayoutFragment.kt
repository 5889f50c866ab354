/*
 * Shows the space layouts the view model emits in a list and the view model's loading state as a
 * progress view. A space delivered to onSpaceSelected goes to the view model's changeSpaceLayout.
 * When the view model's UI state then reports Idle, the fragment navigates to the grid. Data flows
 * one way, from the view model's flows into the adapter and views. Results come back only through
 * uiState.
 */
package la.unum.design.grid.view.spaces.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import javax.inject.Inject
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.navigateToDirections
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentChangeSpaceLayoutBinding
import space.layout.ChangeSpaceLayoutToGrid
import space.layout.ChangeSpaceLayoutViewModel
import spaces.SpaceAdapter
import spaces.SpaceItem
import spaces.SpaceSelectListener
import app.di.viewmodel.ViewModelProviderFactory

class ChangeSpaceLayoutFragment : FragmentBase(), SpaceSelectListener {

    @Inject
    lateinit var factory: ViewModelProviderFactory<ChangeSpaceLayoutViewModel>

    @Inject
    lateinit var spaceAdapter: SpaceAdapter

    var binding: FragmentChangeSpaceLayoutBinding by autoCleared()
    private val viewModel: ChangeSpaceLayoutViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindErrorHandling(viewModel)

        // Collected from onCreate, not from onViewCreated, so the navigation subscription belongs
        // to the fragment and not to each view it inflates.
        consumeWhenStarted(viewModel.uiState) { callback ->
            when (callback) {
                ChangeSpaceLayoutViewModel.UiState.Idle -> {
                    // Idle is the only state handled, so any other UI state leaves the screen in
                    // place.
                    navigateToDirections(ChangeSpaceLayoutToGrid(false))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentChangeSpaceLayoutBinding.inflate(inflater, container, false)
            .also {
                // The binding is stored before the root is returned, so onViewCreated and the
                // collectors below can reach the toolbar, list and progress views.
                binding = it
            }
            .root
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Change space layout")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.let {
            setToolbar(it)
        }

        // Each emitted list replaces the adapter's items as a whole.
        viewModel.spaceLayouts.collectWhenViewCreated {
            spaceAdapter.submitItems(it)
        }

        binding.spacesAdapter.apply {
            adapter = spaceAdapter
        }

        viewModel.loading.collectWhenViewCreated {
            // GONE rather than INVISIBLE, so the hidden progress view takes up no layout space.
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onSpaceSelected(item: SpaceItem) {
        viewModel.changeSpaceLayout(item)
    }
}
