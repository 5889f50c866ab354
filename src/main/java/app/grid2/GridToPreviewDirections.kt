/*
 * Navigation directions for the grid-to-preview action, carrying one item as the "item" bundle
 * argument. getArguments picks Parcelable or Serializable storage by checking the item's declared
 * class, and equality and hashing depend only on the item.
 */
package app.grid2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

public class GridToPreviewDirections(
  public val item: NordeBexItem
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is on the static class, so every instance takes the same branch; Parcelable wins
    // if both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      // Thrown when NordeBexItem is neither Parcelable nor Serializable.
      throw UnsupportedOperationException(NordeBexItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun getActionId(): Int = R.id.grid_to_preview

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match, so subclasses never compare equal.
    if (other == null || other::class != this::class) return false

    other as GridToPreviewDirections

    if (item != other.item) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = item.hashCode()
    return result
  }

  public override fun toString(): String =
      "GridToPreview(item=$item)"
}
