/*
 * Shows a dimmed bottom sheet with an icon and an account name, both taken from the navigation
 * arguments; the close control and the main button both only dismiss it. The view is inflated in
 * onCreateView and stored in binding, then filled in onViewCreated, which relies on that earlier
 * assignment because onCreateView always runs first.
 */
package la.unum.design.grid.view.solmerex.instagram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.midarex.MidaRexDialogFragmentArgs
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import app.layout.MidaRexSheetBinding

class MidaRexDialogFragment : BottomSheetDialogFragment() {

    private val args by navArgs<MidaRexDialogFragmentArgs>()

    private var binding by autoCleared<MidaRexSheetBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built, which is why it sits in
        // onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = MidaRexSheetBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { dismiss() }
        binding.icon.model = args.integration
        binding.name.text = args.accountName
        binding.button.setOnClickListener { dismiss() }
    }
}
