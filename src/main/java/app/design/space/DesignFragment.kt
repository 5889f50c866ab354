/*
 * Shows the design dashboard as a grid. onCreateView inflates the layout and wires the injected
 * adapter, the spacing decoration and the span lookup. onViewCreated feeds the view model's item
 * lists into the adapter and turns ShowGrid events into navigation. The fragment is itself the
 * listener for space, create-space and try-layout clicks, and its help menu item opens the support
 * page in a custom tab.
 */
package app.design.space

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import databinding.FragmentDesignBinding
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.openInCustomTab
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import listener.OnDesignCreateSpaceItemClickedListener
import listener.OnDesignSpaceItemClickedListener
import listener.OnDesignTryLayoutListener
import app.di.viewmodel.ViewModelProviderFactory

class DesignFragment : FragmentBase(), OnDesignSpaceItemClickedListener, OnDesignCreateSpaceItemClickedListener, OnDesignTryLayoutListener {
    /**
     * Lazy, so the injected factory is only read on first access, which is bindErrorHandling in
     * onCreateView; injection must have finished by then.
     */
    val viewModel by viewModels<DesignSpaceViewModel> { factory }

    /**
     * Set in onCreateView before any other read of binding in this class.
     */
    private var binding by autoCleared<FragmentDesignBinding>()

    @Inject
    lateinit var factory: ViewModelProviderFactory<DesignSpaceViewModel>

    @Inject
    lateinit var adapter: DesignSpaceAdapter

    @Inject
    lateinit var analytics: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked, so the help item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_design, container, false)

        binding = FragmentDesignBinding.bind(view)

        setToolbar(binding.toolbar)

        bindErrorHandling(viewModel)

        with(binding.recyclerView) {
            // The qualified this is needed because, inside with(recyclerView), a plain adapter
            // would name the RecyclerView's own property.
            adapter = this@DesignFragment.adapter
            // The first dimen sets the horizontal gaps and the second sets the gap below each
            // cell.
            addItemDecoration(SpacingItemDecoration(R.dimen.spacing_16, R.dimen.spacing_24))
        }

        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = DesignSpanSizeLookup(this)

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.help -> {
                openInCustomTab(getString(R.string.url_support))
                // Returning true marks the click as handled; any other item returns false, so
                // default handling still runs.
                true
            }
            else -> false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted list replaces the adapter's items, and the adapter diffs it against the
        // previous list.
        viewModel.state.collectWhenViewCreated { itemList ->
            adapter.submitItems(itemList)
        }

        viewModel.events.consumeWhenViewCreated {
            when (it) {
                is DesignSpaceViewModel.ViewState.ShowGrid -> {
                    // The event's showIntegration flag reaches the grid destination as the
                    // showIntegrationOnLaunch argument.
                    findNavController().navigate(R.id.root_to_grid, Bundle().apply {
                        putBoolean("showIntegrationOnLaunch", it.showIntegration)
                    })
                }
            }
        }
    }

    /**
     * Spaces cells in two columns. Outer edges get the full first spacing, while each side of the
     * middle gap gets half of it, so the two halves add up to one full spacing. Every cell also
     * gets the second spacing below it.
     */
    class SpacingItemDecoration(
        @DimenRes private val firstSpacing: Int,
        @DimenRes private val secondSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val res = parent.context.resources
            // Even positions are treated as the left column and odd ones as the right; position 3
            // gives 1. NO_POSITION (-1) gives -1, which matches neither branch, so no offsets are
            // set.
            val leftOverItem = parent.getChildAdapterPosition(view) % 2
            parent.adapter ?: return
            val firstSpacing = res.getDimensionPixelSize(firstSpacing)
            val secondSpacing = res.getDimensionPixelSize(secondSpacing)
            when (leftOverItem) {
                // With a first spacing of 16 px and a second of 24 px, a left cell gets left 16,
                // right 8 and bottom 24.
                0 -> outRect.set(firstSpacing, 0, firstSpacing / 2, secondSpacing)
                1 -> outRect.set(firstSpacing / 2, 0, firstSpacing, secondSpacing)
            }
        }
    }
}
