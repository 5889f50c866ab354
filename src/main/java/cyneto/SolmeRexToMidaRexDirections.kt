/*
 * Navigation directions for the action space_settings_to_instagram_account, putting accountName,
 * integration and spaceId into a Bundle under matching keys.
 */
package cyneto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration
import java.io.Serializable

data class SolmeRexToMidaRexDirections(
  val accountName: String,
  val integration: Integration,
  val spaceId: String,
) : NavDirections {
  override fun getActionId(): Int = R.id.space_settings_to_instagram_account

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("accountName", accountName)
    // Integration is stored as Parcelable when its class implements Parcelable, otherwise as
    // Serializable, and a class that is neither throws UnsupportedOperationException. The check
    // reads the static class, so the same branch runs on every call.
    if (Parcelable::class.java.isAssignableFrom(Integration::class.java)) {
      result.putParcelable("integration", integration)
    } else if (Serializable::class.java.isAssignableFrom(Integration::class.java)) {
      result.putSerializable("integration", integration as Serializable)
    } else {
      throw UnsupportedOperationException(
        Integration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    result.putString("spaceId", spaceId)
    return result
  }

  override fun toString(): String =
    "SolmeRexToMidaRex(accountName=" + accountName + ", integration=" + integration +
        ", spaceId=" + spaceId + ")"
}
