/*
 * Holds one linked account connection (ids, display name, access token, optional avatar and type)
 * and makes it Parcelable by hand. writeToParcel and the CREATOR's createFromParcel must handle
 * the fields in the same order, or values land in the wrong properties.
 */
package la.unum.design.core.domain.entity.integration

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Integration(
    val id: String,
    val accountId: String,
    val name: String,
    val accessToken: String,
    val avatarUri: Uri?,
    val type: IntegrationType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(accountId)
        out.writeString(name)
        out.writeString(accessToken)
        // A null avatar is written as a null marker, so readParcelable later returns null.
        out.writeParcelable(avatarUri, flags)
        // The type is stored by constant name, and createFromParcel turns it back with valueOf,
        // which throws on an unknown name.
        out.writeString(type.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Integration> = IntegrationParcelCreator()

        private class IntegrationParcelCreator : Parcelable.Creator<Integration> {

            override fun createFromParcel(parcel: Parcel): Integration {
                return Integration(
                    id = parcel.readString()!!,
                    accountId = parcel.readString()!!,
                    name = parcel.readString()!!,
                    accessToken = parcel.readString()!!,
                    avatarUri = parcel.readParcelable(Integration::class.java.classLoader),
                    type = IntegrationType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Integration>(size)
        }
    }
}
