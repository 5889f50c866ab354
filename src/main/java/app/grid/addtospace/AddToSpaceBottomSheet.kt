/*
 * A bottom sheet whose whole content is a vertical RecyclerView: items from AddToSpaceViewModel
 * are submitted to the injected adapter, and the adapter's taps come back through onItemClicked.
 */
package app.grid.addtospace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.getFragmentClassName
import app.ui.list.FragmentBottomSheetBase
import app.util.KotlinInteropUtils
import javax.inject.Inject

/**
 * Offers what can be added to the space. A tap tells the parent fragment which kind was picked,
 * through ItemClickListener, and closes the sheet.
 */
class AddToSpaceBottomSheet : FragmentBottomSheetBase(), AddToSpaceAdapter.AddToSpaceItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<AddToSpaceViewModel>

    @Inject
    lateinit var adapter: AddToSpaceAdapter

    private val viewModel by viewModels<AddToSpaceViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onCreateView reads adapter and before viewModel is first
        // used, since both rely on the lateinit fields.
        KotlinInteropUtils.injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutManager = LinearLayoutManager(inflater.context)
        adapter = this@AddToSpaceBottomSheet.adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new list from the view model's items, starting with its empty initial value,
        // replaces the adapter's rows.
        viewModel.items.collectWhenViewCreated { adapter.submitItems(it) }
    }

    /**
     * When the parent fragment does not implement ItemClickListener the pick is dropped, but the
     * sheet still closes.
     */
    override fun onItemClicked(item: AddToSpaceItem2) {
        (parentFragment as? ItemClickListener)?.onItemClick(item.addItemType)
        dismiss()
    }

    companion object {
        fun show(manager: FragmentManager) {
            // The sheet is shown under a tag built from its class.
            AddToSpaceBottomSheet().show(manager, AddToSpaceBottomSheet::class.getFragmentClassName())
        }
    }
}
