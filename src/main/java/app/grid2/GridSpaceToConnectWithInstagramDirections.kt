/*
 * Describes navigation to connecting Instagram by bundling the space id and the optional
 * integration id with the action id.
 */
package app.grid2

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R

public data class GridSpaceToConnectWithInstagramDirections(
  public val spaceId: String,
  public val integrationId: String?,
) : NavDirections {
  public override fun getActionId(): Int = R.id.grid_space_to_connect_with_instagram

  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("spaceId", this.spaceId)
    // A null integrationId is still written, so the key is present with a null value.
    result.putString("integrationId", this.integrationId)
    return result
  }
}
