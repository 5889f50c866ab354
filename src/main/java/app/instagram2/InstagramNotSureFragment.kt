/*
 * A dimmed bottom sheet that inflates the not-sure layout and dismisses itself when its close view
 * is tapped.
 */
package app.instagram2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.FragmentInstagramNotSureBinding

class InstagramNotSureFragment : BottomSheetDialogFragment() {

    /**
     * Held by the autoCleared delegate and assigned in onCreateView before root is read.
     */
    private var binding: FragmentInstagramNotSureBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the dimmed theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_instagram_not_sure, container, false)
        // Binds the view that was already inflated instead of inflating through the binding class.
        binding = FragmentInstagramNotSureBinding.bind(view).apply {
            close.setOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }
}
