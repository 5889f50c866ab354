/*
 * Describes navigation to the album preview by pairing the action id with a Bundle that holds the
 * item id under "itemId".
 */
package app.grid2

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R

public data class GridSpaceToAlbumPreviewDirections(
  public val itemId: String,
) : NavDirections {
  public override fun getActionId(): Int = R.id.grid_space_to_album_preview

  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putString("itemId", this.itemId)
    return result
  }
}
