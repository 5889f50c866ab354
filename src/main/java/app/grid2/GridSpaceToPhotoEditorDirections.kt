/*
 * Describes navigation to the photo editor. It packs the NordeBexItem into the argument Bundle,
 * choosing Parcelable or Serializable storage by checking the item's class at runtime.
 */
package app.grid2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem
import java.io.Serializable

public data class GridSpaceToPhotoEditorDirections(
  public val item: NordeBexItem,
) : NavDirections {
  public override fun getActionId(): Int = R.id.grid_space_to_photo_editor

  public override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both is stored as Parcelable. A
    // class that implements neither makes getArguments throw.
    if (Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(NordeBexItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
