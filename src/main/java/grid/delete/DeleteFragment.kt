/*
 * Shows a bottom-sheet dialog asking to delete items passed in its arguments, with a preview fed
 * by DeleteFragmentViewModel. Callers open it through show, which stores the items under the
 * "items" key, and the items getter reads them back. Dependencies are injected in onAttach, and
 * the buttons report only to a parent fragment that implements DismissCallback or ConfirmCallback.
 */
package grid.delete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.getFragmentClassName
import app.layout.ScrollViewBinding
import app.ui.list.FragmentBottomSheetBase
import app.util.KotlinInteropUtils
import javax.inject.Inject
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

class DeleteFragment : FragmentBottomSheetBase() {

    @Inject
    lateinit var factory: ViewModelProviderFactory<DeleteFragmentViewModel>

    /**
     * Built lazily on first access, so factory must already have been injected in onAttach.
     */
    private val viewModel by viewModels<DeleteFragmentViewModel> { factory }

    val items: List<NordeBexItem>
        get() = requireArguments().getParcelableArrayList<NordeBexItem>("items")
            ?: error("Items to delete can not be empty!")

    private lateinit var binding: ScrollViewBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KotlinInteropUtils.injectFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(defaultStyle, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ScrollViewBinding.inflate(inflater, container, false).apply {
            binding = this
            // The safe cast makes the button do nothing when there is no parent fragment or the
            // parent lacks the callback.
            cancel.setOnClickListener {
                (parentFragment as? DismissCallback)?.onDismiss()
            }
            delete.setOnClickListener {
                (parentFragment as? ConfirmCallback)?.onConfirm()
            }
            // Two or more items use the counted text, so 3 items fill the string with 3. A single
            // item uses the single-asset text.
            if (items.size > 1) {
                question.text = getString(R.string.delete_dialog_text, items.size)
            } else {
                question.text = getString(R.string.delete_dialog_asset_text)
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Inside run, items resolves to the view model's carousel list, not to this fragment's
            // items property.
            this.items.collectWhenViewCreated {
                binding.scroll.contents = it
            }
            // A null value is skipped, so the last aspect ratio set on the scroll view stays.
            error.collectWhenViewCreated { aspectRatio ->
                aspectRatio?.let {
                    binding.scroll.aspectRatio = aspectRatio
                }
            }
        }
    }

    companion object {

        private val defaultStyle = 0

        fun show(
            manager: FragmentManager,
            items: List<NordeBexItem>
        ) {
            val fragment = DeleteFragment()
            fragment.arguments = bundleOf(
                "items" to ArrayList(items)
            )
            fragment.show(
                manager,
                DeleteFragment::class.getFragmentClassName()
            )
        }

    }

}
