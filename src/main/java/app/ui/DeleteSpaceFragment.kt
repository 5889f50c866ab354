package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.FragmentDeleteSpaceBinding

class DeleteSpaceFragment : BottomSheetDialogFragment() {

    /**
     * Empty companion object.
     */
    companion object

    /**
     * Holds a binding only between onCreateView and the view's destruction.
     */
    private var binding: FragmentDeleteSpaceBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is created.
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

                cancel.setOnClickListener {
                    dismiss()
                }
                // Only dismisses, the same as cancel.
                delete.setOnClickListener {
                    dismiss()
                }
                question.text = resources.getString(
                    R.string
                        .space_settings_delete_dialog_header,
                    requireArguments().getString("space_name")
                        ?: error("Space name can not be empty!")
                )
            }.root
}
