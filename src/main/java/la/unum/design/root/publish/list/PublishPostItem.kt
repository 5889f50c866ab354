/*
 * Wraps a PublishInfo as a list row that can be parcelled, adding a flag for a pending deletion.
 * Its getters read straight through to the wrapped info, so each access reflects that object's
 * current values. The parcel holds the info followed by the flag as an int, and the nested creator
 * reads them back in that same order.
 */
package la.unum.design.root.publish.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import la.unum.design.R
import app.ui.list.ListItem
import app.publish.PublishInfo

@Keep
data class PublishPostItem(
    val publishInfo: PublishInfo,
    val isBeingDeleted: Boolean
) : ListItem, Parcelable {

    val asset get() = publishInfo.thumbnail
    val date get() = publishInfo.publishDate
    val id get() = publishInfo.sourceId
    val integration get() = publishInfo.integration
    override val itemId get() = id
    val title get() = publishInfo.caption
    /**
     * True while the wrapped info has no integration attached yet.
     */
    val isLoadingIntegration get() = integration == null
    val isVideo get() = publishInfo.isVideo
    override val itemType get() = R.layout.item_publish_post

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(publishInfo, flags)
        // The flag is written as 1 or 0, and the creator maps any nonzero int back to true.
        writeInt(if (isBeingDeleted) 1 else 0)
    }

    companion object {
        @Suppress("unused") // Accessed via reflection
        @JvmField
        val CREATOR: Parcelable.Creator<PublishPostItem> = PostItemCreator()
    }

    private class PostItemCreator : Parcelable.Creator<PublishPostItem> {
        /**
         * The !! throws if the parcel held null for the info, because the constructor needs a
         * non-null value.
         */
        override fun createFromParcel(parcel: Parcel) = PublishPostItem(
            parcel.readParcelable(PublishPostItem::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PublishPostItem?> = arrayOfNulls(size)
    }
}
