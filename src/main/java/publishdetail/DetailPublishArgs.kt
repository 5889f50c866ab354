package publishdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import la.unum.design.root.publish.list.PublishPostItem

/**
 * The item is required and never null; the same "item" key is written and read.
 */
data class DetailPublishArgs(
    val item: PublishPostItem
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("item", this.item)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailPublishArgs {
            // Set before any read so the item unparcels with this app's classes.
            bundle.classLoader = DetailPublishArgs::class.java.classLoader
            val __item: PublishPostItem?
            if (bundle.containsKey("item")) {
                __item = bundle.getParcelable("item")
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return DetailPublishArgs(__item)
        }
    }
}
