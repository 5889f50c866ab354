/*
 * Routes a tap on one row of the account settings screen to its destination, chosen by the integer
 * action fixed at construction. Depending on the action, it navigates with the fragment's
 * NavController, opens a web page whose address comes from a string resource, asks the fragment's
 * view model to prepare an email, or starts another activity. The listener keeps no state beyond
 * the fragment and the action, so each row gets its own instance built with one of the companion
 * constants.
 */
package account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import la.unum.design.R
import la.unum.design.core.extension.lifecycleActivity
import la.unum.design.core.extension.openInCustomTab

/**
 * The fragment must be attached when onClick runs, because getString, findNavController and
 * requireActivity all depend on its host and throw when it is detached.
 */
class SettingsClickListener(
    private val fragment: AccountFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Matching is on the raw integer, so any value that equals no constant, for example 9 or
        // -1, falls through to the else branch.
        when (action) {
            OPEN_BUSINESS_ACCOUNT_CREATION -> {
                // An empty Bundle is passed, so the destination receives no arguments.
                fragment.findNavController().navigate(R.id.root_to_create_business_account, Bundle())
            }
            OPEN_SOCIAL_ACCOUNTS -> {
                fragment.findNavController().navigate(R.id.root_to_manage_social_accounts, Bundle())
            }
            OPEN_SUPPORT -> {
                // Support, privacy policy and terms differ only in the string resource that holds
                // the address.
                fragment.openInCustomTab(fragment.getString(R.string.url_support))
            }
            OPEN_PRIVACY_POLICY -> {
                fragment.openInCustomTab(fragment.getString(R.string.url_policy))
            }
            OPEN_TERMS -> {
                fragment.openInCustomTab(fragment.getString(R.string.url_terms))
            }
            OPEN_SEND_FEEDBACK -> {
                fragment.viewModel.prepareEmail()
            }
            OPEN_OPEN_SOURCE_LIBRARIES -> {
                fragment.startActivity(
                    Intent(
                        fragment.lifecycleActivity,
                        OssLicensesMenuActivity::class.java
                    )
                )
                OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.settings_oss_licenses))
            }
            OPEN_RATE_THE_APP -> {
                // The package name makes both store links point at this app's own listing.
                val appPackageName = fragment.requireActivity().packageName
                // The market scheme is tried first; if no installed app handles it, startActivity
                // throws ActivityNotFoundException and the same listing is opened as an https web
                // page instead.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            OPEN_CELLULAR_DATA -> {
                fragment.analytics.trackEvent("settings_clicked_cellular_data_options", null)
                fragment.findNavController().navigate(R.id.root_to_cell_data_settings, Bundle())
            }
            else -> {
                // Switching business accounts has no constant of its own and is reached through
                // any unmatched value.
                fragment.findNavController().navigate(R.id.root_to_switch_business_accounts, Bundle())
            }
        }
    }

    companion object {

        /**
         * The first matching branch wins, so two constants sharing a value would send both rows to
         * the same destination.
         */
        const val OPEN_BUSINESS_ACCOUNT_CREATION = 0
        const val OPEN_SOCIAL_ACCOUNTS = 1
        const val OPEN_SUPPORT = 2
        const val OPEN_PRIVACY_POLICY = 3
        const val OPEN_TERMS = 4
        const val OPEN_SEND_FEEDBACK = 5
        const val OPEN_OPEN_SOURCE_LIBRARIES = 6
        const val OPEN_RATE_THE_APP = 7
        const val OPEN_CELLULAR_DATA = 8
    }
}
