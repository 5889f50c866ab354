/*
 * Wraps an Integration and its token-expiry flag as a list item for the item_manage_social_account
 * layout. It is made Parcelable by writing the integration and then the flag as an int.
 */
package la.unum.design.grid.view.integration.social

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Platform

@Keep
data class SocialAccountItem(val integration: Integration, val isTokenExpired: Boolean) :
    ListItem, Parcelable {
    override val itemType: Int get() = R.layout.item_manage_social_account
    /**
     * Identity comes from the integration id alone, so the same account with a changed
     * isTokenExpired keeps the same itemId.
     */
    override val itemId: Any get() = id

    val id get() = integration.id
    val name get() = integration.name

    val platform: Platform
        get() = when (integration.type) {
            IntegrationType.InstagramBasic -> Platform.Instagram
            IntegrationType.InstagramBusiness -> Platform.Instagram
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(integration, flags)
        out.writeInt(if (isTokenExpired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialAccountItem> {
            override fun createFromParcel(parcel: Parcel) = SocialAccountItem(
                integration = parcel.readParcelable(SocialAccountItem::class.java.classLoader)!!,
                isTokenExpired = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SocialAccountItem>(size)
        }
    }
}
