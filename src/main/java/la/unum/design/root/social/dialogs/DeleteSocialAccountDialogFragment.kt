/*
 * Shows a bottom sheet of actions for one social account, with its icon and name. A token-refresh
 * control appears only when the account's token has expired, and it sends a RefreshToken action to
 * the view model scoped to the manage_social_accounts graph. The remove button opens the delete
 * confirmation sheet with this fragment's own argument bundle, then closes this sheet. Both sheets
 * read the same SocialAccountArgs.
 */
package la.unum.design.root.social.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import app.layout.MidaRexSheetBinding
import social.accounts.ManageSocialAccountsFragmentViewModel
import socialdialogs.SocialAccountArgs

class DeleteSocialAccountDialogFragment :
    BottomSheetDialogFragment() {

    private val navArgs by navArgs<SocialAccountArgs>()

    private var binding by autoCleared<MidaRexSheetBinding>()

    // Shared with the other screens of the manage_social_accounts graph
    val viewModel by navGraphViewModels<ManageSocialAccountsFragmentViewModel>(
        R.id.manage_social_accounts
    )

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheet_Dimmed
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MidaRexSheetBinding.inflate(
            inflater,
            container,
            false
        )

        // The shared sheet layout has a generic button, so its label is set here to the
        // remove-account text.
        binding.button.setText(R.string.manage_social_remove_account)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            close.setOnClickListener {
                dismiss()
            }

            val item = navArgs.item

            icon.model = item.integration
            name.text = item.name

            // GONE rather than INVISIBLE, so an account with a valid token takes no space for the
            // refresh control.
            refresh.visibility = if (item.isTokenExpired) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Refresh does not dismiss the sheet. The action is handled by the shared view model,
            // and the sheet stays open.
            binding.refresh.setOnClickListener {
                viewModel.handleAction(ManageSocialAccountsFragmentViewModel.Action.RefreshToken(item.integration))
            }

            button.setOnClickListener {
                // Passing requireArguments() hands over the unchanged bundle, so the confirmation
                // sheet's navArgs resolve to the same item.
                findNavController().navigate(
                    R.id.delete_social_account_confirmation,
                    requireArguments()
                )

                // The navigate call runs first, while this sheet is still attached. Dismissing
                // afterwards leaves only the confirmation sheet on screen.
                dismiss()
            }
        }
    }
}
