/*
 * Navigation directions for the share action, passing the item array as the "items" parcelable
 * array argument.
 */
package app.grid2

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R
import la.unum.design.core.domain.entity.space.NordeBexItem

public class ShareFragmentDirections(
  public val items: Array<NordeBexItem>
) : NavDirections {
  public override fun getArguments(): Bundle {
    val result = Bundle()
    // Succeeds only if NordeBexItem is Parcelable; otherwise a ClassCastException is thrown.
    result.putParcelableArray("items", this.items as Array<out android.os.Parcelable?>)
    return result
  }

  public override fun getActionId(): Int = R.id.share_fragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ShareFragmentDirections

    if (items != other.items) return false

    return true
  }

  public override fun hashCode(): Int {
    // Hashes the array contents, so two instances holding equal items in the same order hash
    // alike.
    var result = items.contentHashCode()
    return result
  }

  public override fun toString(): String =
      "ShareFragment(items=${items.contentToString()})"
}
