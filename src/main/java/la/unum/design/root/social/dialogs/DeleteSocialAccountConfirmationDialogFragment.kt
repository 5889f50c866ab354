/*
 * Shows a bottom sheet that asks the user to confirm removing one social account, taken from the
 * navigation arguments. Tapping delete sends a DeleteSocialAccount action with the integration id
 * to the view model scoped to the manage_social_accounts graph, then closes the sheet. Cancel and
 * close only dismiss it. Because the view model is graph-scoped, other screens in that graph use
 * the same instance and can see the result.
 */
package la.unum.design.root.social.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.grid.databinding.BottomSheetDeleteMidaRexBinding
import social.accounts.ManageSocialAccountsFragmentViewModel
import socialdialogs.SocialAccountArgs

class DeleteSocialAccountConfirmationDialogFragment :
    BottomSheetDialogFragment() {

    // Shared with the other screens of the manage_social_accounts graph
    private val viewModel by navGraphViewModels<ManageSocialAccountsFragmentViewModel>(
        R.id.manage_social_accounts
    )

    private val navArgs by navArgs<SocialAccountArgs>()

    private var binding by autoCleared<BottomSheetDeleteMidaRexBinding>()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is built, so it goes in onCreate and not in a later
        // callback.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheet_Dimmed
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.bottom_sheet_delete_instagram_account,
            container,
            false
        )

        // The view is inflated first and then bound. The binding is set here before any of its
        // views are read below.
        binding = BottomSheetDeleteMidaRexBinding.bind(view)


        // navArgs reads the fragment's arguments bundle, so this sheet must be opened with
        // SocialAccountArgs. Otherwise reading the item fails.
        val item = navArgs.item

        binding.icon
            .model = item.integration

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val item = navArgs.item

        binding.delete.setOnClickListener {
            viewModel.handleAction(
                ManageSocialAccountsFragmentViewModel.Action.DeleteSocialAccount(item.integration.id)
            )

            // Dismissing right after sending the action is safe to do here because the action goes
            // to the graph-scoped view model, not to this sheet.
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.name.text = item.name
    }
}
