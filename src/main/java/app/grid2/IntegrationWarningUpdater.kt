/*
 * Maps an Instagram warning state onto three views of the grid fragment: the outer warning
 * container, the add-integration prompt and the token-refresh prompt. It then fills the refresh
 * prompt's label. Each call sets every visibility explicitly, so no view keeps a stale state from
 * an earlier warning.
 */
package app.grid2

import android.view.View
import androidx.core.text.HtmlCompat
import app.grid2.GridSpaceViewModel.InstagramWarning
import logging.Logger2
import la.unum.design.R
import la.unum.design.grid.view.GridSpaceFragment

class IntegrationWarningUpdater(
    private val fragment: GridSpaceFragment
) : (InstagramWarning) -> Unit {

    override fun invoke(warning: InstagramWarning) {
        Logger2.log("Integration state: $warning")
        when {
            warning.isShown -> {
                fragment.binding.instagramWarning.visibility = View.VISIBLE
            }
            else -> {
                fragment.binding.instagramWarning.visibility = View.GONE
            }
        }
        when {
            // A null missingIntegration shows neither prompt, only the outer container, because
            // both checks compare against exactly true or false.
            warning.isShown && warning.missingIntegration == true -> {
                fragment.binding.warningAddIntegration.root.visibility = View.VISIBLE
            }
            else -> {
                fragment.binding.warningAddIntegration.root.visibility = View.GONE
            }
        }
        when {
            warning.isShown && warning.missingIntegration == false -> {
                fragment.binding.warningTokenRefresh.root.visibility = View.VISIBLE
            }
            else -> {
                fragment.binding.warningTokenRefresh.root.visibility = View.GONE
            }
        }
        // The label is set even while hidden. With no integration name it falls back to the
        // generic message rather than formatting the name into the HTML string.
        fragment.binding.warningTokenRefresh.label.text =
            warning.integration?.name?.let {
                HtmlCompat.fromHtml(
                    fragment.getString(
                        R.string.instagram_token_expired_message,
                        it
                    ), 0, null, null
                )
            }
                ?: fragment.getString(R.string.instagram_token_expired_message_unknown_user)
    }
}
