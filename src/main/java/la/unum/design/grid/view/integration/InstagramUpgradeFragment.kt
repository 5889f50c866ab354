/*
 * Shows a screen about upgrading an Instagram account. It inflates its layout, turns the
 * call-to-action label into a link that runs a help action bound to this fragment, and lets the
 * close button or the show-Instagram button leave the screen by popping the navigation back stack.
 */
package la.unum.design.grid.view.integration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.ui2.TextLink
import app.ui2.setLinkText
import app.instagram.InstagramUpgradeHelpAction

import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentIgUpgradeBinding

class InstagramUpgradeFragment : FragmentBase() {

    private var binding by autoCleared<FragmentIgUpgradeBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentIgUpgradeBinding.inflate(inflater, container, false)

        /**
         * Update text link.
         */
        binding.linkCta.apply {
            // The same string is passed as the full text and as the link text, so the whole label
            // becomes the clickable link.
            setLinkText(
                getString(R.string.igtv_upgrade_link_text),
                TextLink(
                    text = getString(R.string.igtv_upgrade_link_text),
                    action = InstagramUpgradeHelpAction(this@InstagramUpgradeFragment)
                )
            )
        }
        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }
        // This button does the same as the close button: it only pops the back stack and does no
        // other work.
        binding.showInstagram.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }
}
