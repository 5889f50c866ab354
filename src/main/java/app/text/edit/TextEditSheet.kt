/*
 * Shows a bottom sheet with a single text field, filled in from the arguments that show() stores,
 * and hands the entered text back when the confirm menu item is tapped. The isEditing argument
 * decides whether the listener's updateText or createText receives the text. The listener is
 * looked up on each access, first from the parent fragment and then from the hosting activity. The
 * sheet dismisses itself after any menu selection.
 */
package app.text.edit

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentManager
import app.flow.getFragmentClassName
import app.flow.showDialogSafely
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.lifecycleActivity
import la.unum.design.core.extension.setToolbar
import la.unum.design.grid.databinding.FragmentTextBinding

class TextEditSheet : BottomSheetDialogFragment() {
    private var binding by autoCleared<FragmentTextBinding>()

    /**
     * Because this is resolved on each access, a host that implements neither option only raises
     * an IllegalStateException when confirm is tapped.
     */
    private val listener: TextEditListener
        get() = parentFragment as? TextEditListener
            ?: lifecycleActivity as? TextEditListener
            ?: error("Receiver needs to implement ${TextEditListener::class.java.simpleName} interface")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.confirm, menu)
        MenuItemCompat.setIconTintList(menu.findItem(R.id.confirm), ColorStateList.valueOf(Color.BLACK))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_text, container, false)
            .also { binding = FragmentTextBinding.bind(it) }
            .apply {
                setToolbar(binding.toolbar)
                binding.toolbar.title = null
            }
            .also {
                // A missing text argument gives null, which the text field shows as empty.
                binding.addText.setText(
                    requireArguments().getString(KEY_TEXT_VALUE)
                )
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.confirm) {
            val text = binding.addText.text.toString()
            if (requireArguments().getBoolean(KEY_IS_EDITING)) {
                listener.updateText(text)
            } else {
                listener.createText(text)
            }

            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        } else dismissAllowingStateLoss()
        return true
    }

    companion object {
        private const val KEY_TEXT_VALUE = "text_value"
        private const val KEY_IS_EDITING = "is_editing"

        fun show(
            fragmentManager: FragmentManager,
            text: String,
            isEditing: Boolean
        ) {
            val dialog = TextEditSheet().apply {
                arguments = bundleOf(
                    KEY_TEXT_VALUE to text,
                    KEY_IS_EDITING to isEditing,
                )
            }
            dialog.showDialogSafely(
                manager = fragmentManager,
                tag = TextEditSheet::class.getFragmentClassName()
            )
        }
    }
}
