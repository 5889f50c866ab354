/*
 * Navigation directions to the publish preview screen. The action id picks the destination, and
 * getArguments writes the item and integration into a new bundle, preferring Parcelable over
 * Serializable for each and throwing if a type supports neither.
 */
package app.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

data class PreviewToPublishPreview(
    val item: NordeBexItem,
    val integration: Integration
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.preview_to_publish_preview
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The checks test the class, not the value, so every instance takes the same branch; a
        // class that is Parcelable never reaches the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(
                NordeBexItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Integration::class.java)) {
            result.putParcelable("integration", this.integration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Integration::class.java)) {
            result.putSerializable("integration", this.integration as Serializable)
        } else {
            throw UnsupportedOperationException(
                Integration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The keys "item" and "integration" must match the names the destination reads its
        // arguments from.
        return result
    }
}
