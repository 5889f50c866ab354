/*
 * Navigation action that carries spaceId and a nullable integrationId to a fixed destination.
 */
package app.midarex

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R

data class SettingsToMidaRex(
    val spaceId: String,

    val integrationId: String?
) : NavDirections {

    override fun getArguments(): Bundle = Bundle().apply {
        putString("spaceId", spaceId)
        // A null integrationId is still stored under its key, as a null value.
        putString("integrationId", integrationId)
    }

    override fun getActionId(): Int = R.id.settings_to_instagram_account
}
