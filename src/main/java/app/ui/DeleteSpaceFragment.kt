/*
 * Bottom sheet confirming deletion of a space: show() puts the name in the arguments, onCreateView
 * writes it into the question, and delete calls deleteSpace on the parent GridSpaceFragment's
 * viewModel before dismissing.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.flow.getFragmentClassName
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.FragmentDeleteSpaceBinding
import la.unum.design.grid.view.GridSpaceFragment

class DeleteSpaceFragment : BottomSheetDialogFragment() {

    /**
     * show(manager, spaceName) opens the sheet asking to delete the space named spaceName.
     */
    companion object {
        fun show(manager: FragmentManager, spaceName: String) =
            DeleteSpaceFragment().apply { arguments = bundleOf("space_name" to spaceName) }
                .show(manager, DeleteSpaceFragment::class.getFragmentClassName())
    }

    private var binding: FragmentDeleteSpaceBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheet_Dimmed
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FragmentDeleteSpaceBinding
            .inflate(inflater, container, false)
            .apply {
                binding = this

                // The delete click casts parentFragment to GridSpaceFragment, so the sheet must be
                // shown from that fragment's child manager or the click throws.
                cancel.setOnClickListener {
                    dismiss()
                }
                // The grid that shows this sheet deletes its space, then closes.
                delete.setOnClickListener {
                    (parentFragment as GridSpaceFragment).viewModel.deleteSpace()
                    dismiss()
                }
                // requireArguments throws without arguments and a missing "space_name" raises
                // error, so the sheet must be opened through show().
                question.text = resources.getString(
                    R.string
                        .space_settings_delete_dialog_header,
                    requireArguments().getString("space_name")
                        ?: error("Space name can not be empty!")
                )
            }.root
}

