/*
 * Pairs an Integration with a connected flag as a list item for the item_connect_instagram layout.
 * It parcels the item as the integration followed by the flag, stored as 1 or 0.
 */
package la.unum.design.grid.view.integration.social.belleTix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration

@Keep
data class BelleTixAccountItem(val integration: Integration, val connected: Boolean) : ListItem, Parcelable {
    override val itemType: Int get() = R.layout.item_connect_instagram
    override val itemId: Any get() = id

    val id get() = integration.id
    val name get() = integration.name
    /**
     * The integration type is exposed as it is, with no mapping to a platform.
     */
    val type get() = integration.type

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(integration, flags)
        out.writeInt(if (connected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BelleTixAccountItem> {
            override fun createFromParcel(parcel: Parcel) = BelleTixAccountItem(
                integration = parcel.readParcelable(BelleTixAccountItem::class.java.classLoader)!!,
                connected = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BelleTixAccountItem>(size)
        }
    }
}
