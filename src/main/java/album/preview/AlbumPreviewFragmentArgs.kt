/*
 * Holds the album preview screen's single navigation argument, itemId, with equality and hashing
 * based only on that string, and a factory that reads it from a Bundle.
 */
package album.preview

import android.os.Bundle
import androidx.navigation.NavArgs
import app.collage2.BundleKeys

class AlbumPreviewFragmentArgs(
  public val itemId: String,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlbumPreviewFragmentArgs) return false
    if (itemId != other.itemId) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = itemId.hashCode()
    return result
  }

  public override fun toString(): String = ("AlbumPreviewFragmentArgs(" + "itemId=" + itemId +
      ")")

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AlbumPreviewFragmentArgs {
      // A missing key and a null value are rejected separately, each with an
      // IllegalArgumentException, so callers must put a non-null itemId string into the bundle.
      if (!BundleKeys.hasBundleKey(bundle, "bundle", AlbumPreviewFragmentArgs::class.java, "itemId")) {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val itemId : String?
      itemId = bundle.getString("itemId")
      if (itemId == null) {
        throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
      }
      return AlbumPreviewFragmentArgs(itemId)
    }
  }
}
