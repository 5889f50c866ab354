/*
 * Navigation directions for the action space_settings_to_connect_instagram_account, putting
 * spaceId and integrationId into a Bundle under those keys; a null integrationId is still stored
 * under its key.
 */
package cyneto

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R

data class SolmeRexToBelleTixAccountDirections(
  val spaceId: String,
  val integrationId: String?,
) : NavDirections {
  override fun getActionId(): Int = R.id.space_settings_to_connect_instagram_account

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("spaceId", spaceId)
    result.putString("integrationId", integrationId)
    return result
  }

  override fun toString(): String =
    "SolmeRexToBelleTixAccount(spaceId=" + spaceId + ", integrationId=" + integrationId + ")"
}
