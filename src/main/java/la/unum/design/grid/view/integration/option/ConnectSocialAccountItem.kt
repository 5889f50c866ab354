/*
 * Holds one social account, an id and a display name, as a list row whose item type selects the
 * account row layout. It can be written to and read from a Parcel, so it can be stored in a
 * Bundle.
 */
package la.unum.design.grid.view.integration.option

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.ui.list.ListItem

import la.unum.design.R

@Keep
data class ConnectSocialAccountItem(
    val id: String,
    val name: String
) : ListItem, Parcelable {

    /**
     * The id serves as itemId, so two items with the same id give equal itemIds.
     */
    override val itemId: Any get() = id
    override val itemType: Int get() = R.layout.item_connect_social_account

    /**
     * Reads the two strings in the order writeToParcel writes them, id then name. The !! throws if
     * the parcel holds a null in either slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectSocialAccountItem> {
        override fun createFromParcel(parcel: Parcel): ConnectSocialAccountItem {
            return ConnectSocialAccountItem(parcel)
        }

        override fun newArray(size: Int): Array<ConnectSocialAccountItem?> {
            return arrayOfNulls(size)
        }
    }
}
