/*
 * Describes navigation to the publish preview screen as NavDirections that carry an item and an
 * integration. getArguments builds a new bundle on each call. It stores each value under its key
 * as Parcelable when the class allows it, otherwise as Serializable, and throws if the class is
 * neither.
 */
package app.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

data class ShareToPublishPreview(
    val item: NordeBexItem,
    val integration: Integration
) : NavDirections {

    override fun getActionId(): Int = R.id.share_to_publish_preview

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so the branch is fixed per
        // class; if neither interface applies, every call throws.
        if (Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
            result.putParcelable("item", this.item)
        } else if (Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(
                NordeBexItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        if (Parcelable::class.java.isAssignableFrom(Integration::class.java)) {
            result.putParcelable("integration", this.integration)
        } else if (Serializable::class.java.isAssignableFrom(Integration::class.java)) {
            result.putSerializable("integration", this.integration as Serializable)
        } else {
            throw UnsupportedOperationException(
                Integration::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }
}
