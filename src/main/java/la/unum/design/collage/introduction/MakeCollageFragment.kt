/*
 * Shows three horizontal rows of collage layouts under titles built from columns_collage with 1, 2
 * and 3, and checks the tapped layout with the view model. onCreateView binds the layout, sets the
 * toolbar and gives each row its own adapter with this fragment as listener. A tap is remembered
 * in selectedItem, then only its row goes to canAddCollage. The outcome returns through
 * collageEvents, which onCreate hands to a MakeCollageAction built around this fragment.
 */
package la.unum.design.collage.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsManager

import billing2.SubscriptionBilling

import collage.selection.CollageItem
import collage.selection.CollageItemListener
import collage.selection.CollageOptionAdapter
import collage.selection.MakeCollageAction
import collage.selection.MakeCollageFragmentViewModel

import javax.inject.Inject

import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase

import layout.FragmentMakeCollageBinding

import app.di.viewmodel.ViewModelProviderFactory

class MakeCollageFragment : FragmentBase(), CollageItemListener {

    @Inject
    lateinit var factory: ViewModelProviderFactory<MakeCollageFragmentViewModel>
    /**
     * Created lazily on first read, which is in onCreate, so factory must be injected by then.
     */
    private val viewModel: MakeCollageFragmentViewModel by viewModels { factory }

    @Inject
    lateinit var navigator: SubscriptionBilling

    @Inject
    lateinit var logger: AnalyticsManager

    /**
     * Null until the first tap; each later tap overwrites it, so it holds the most recent choice.
     */
    internal var selectedItem: CollageItem? = null

    private var binding by autoCleared<FragmentMakeCollageBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_make_collage, container, false
        ).also {
            binding = FragmentMakeCollageBinding.bind(it)
        }.also {
            // Runs in the second also, after binding is assigned in the first, so with(binding)
            // sees the new view.
            with(binding) {
                setToolbar(toolbar)

                titleOne.text = getString(R.string.columns_collage, "1")
                titleTwo.text = getString(R.string.columns_collage, "2")
                titleThree.text = getString(R.string.columns_collage, "3")

                // Each row gets a new adapter because each holds its own item list through
                // submitItems.
                setupRecycler(CollageOptionAdapter(this@MakeCollageFragment),
                    oneColumn, oneColumnItems)
                setupRecycler(CollageOptionAdapter(this@MakeCollageFragment),
                    twoColumn, twoColumnItems)
                setupRecycler(CollageOptionAdapter(this@MakeCollageFragment),
                    threeColumn, threeColumnItems)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate, which runs once per fragment instance, while onCreateView can
        // run again when the view is recreated.
        viewModel.collageEvents.consumeWhenStarted(
            MakeCollageAction(this@MakeCollageFragment)
        )
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Select collage")
    }

    override fun onItemClick(item: CollageItem) {
        selectedItem = item
        // Only the row value is sent; the full item stays in selectedItem.
        viewModel.canAddCollage(item.row)
    }

    private fun setupRecycler(
        adapter: CollageOptionAdapter,
        recycler: RecyclerView,
        items: List<CollageItem>
    ) {
        // Horizontal and not reversed, so items run left to right in list order.
        recycler.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )

        // The items go in before the adapter is attached to the recycler.
        adapter.submitItems(items)
        recycler.adapter = adapter
    }

    companion object {

        /**
         * Shared by all instances. Each of the two shapes appears with LEFT, CENTER and RIGHT,
         * giving six options; the two-column list uses only LEFT and RIGHT (four options) and the
         * three-column list only FULL (three options).
         */
        private val oneColumnItems =
            listOf(
                CollageItem(R.drawable.ic_1x2_1, 1, 2, CollageAlignment.LEFT),
                CollageItem(R.drawable.ic_1x2_2, 1, 2, CollageAlignment.CENTER),
                CollageItem(R.drawable.ic_1x2_3, 1, 2, CollageAlignment.RIGHT),
                CollageItem(R.drawable.ic_1x3_1, 1, 3, CollageAlignment.LEFT),
                CollageItem(R.drawable.ic_1x3_2, 1, 3, CollageAlignment.CENTER),
                CollageItem(R.drawable.ic_1x3_3, 1, 3, CollageAlignment.RIGHT)
            )

        @Suppress("SpellCheckingInspection")
        private val twoColumnItems =
            listOf(
                CollageItem(R.drawable.ic_2x2_1, 2, 2, CollageAlignment.LEFT),
                CollageItem(R.drawable.ic_2x2_2, 2, 2, CollageAlignment.RIGHT),
                CollageItem(R.drawable.ic_2x3_1, 2, 3, CollageAlignment.LEFT),
                CollageItem(R.drawable.ic_2x3_2, 2, 3, CollageAlignment.RIGHT)
            )

        private val threeColumnItems =
            listOf(
                CollageItem(R.drawable.ic_3x1, 3, 1, CollageAlignment.FULL),
                CollageItem(R.drawable.ic_3x2, 3, 2, CollageAlignment.FULL),
                CollageItem(R.drawable.ic_3x3, 3, 3, CollageAlignment.FULL)
            )
    }
}
