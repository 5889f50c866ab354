/*
 * Moves the items to share through a Bundle. toBundle writes them as one parcelable array, and
 * fromBundle reads it back, throwing IllegalArgumentException when the key is absent or holds
 * null.
 */
package sharing

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays
import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Arguments of ShareFragment: the items to share, stored under "items" as a parcelable array (see
 * app.preview.ShareFragmentArgs, the directions that put them there).
 */
data class ShareFragmentArgs(
    val items: Array<NordeBexItem>,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("items", items)
        return result
    }

    /**
     * Lists the array's elements, where an array's own toString would print only its type and
     * identity hash.
     */
    override fun toString(): String = "ShareFragmentArgs(items=" + Arrays.toString(items) + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            // Set first so the items unparcel with this app's classes.
            bundle.classLoader = ShareFragmentArgs::class.java.classLoader
            val __items: Array<NordeBexItem>?
            if (bundle.containsKey("items")) {
                // An element that is not an item throws ClassCastException during the cast.
                __items = bundle.getParcelableArray("items")?.map { it as NordeBexItem }?.toTypedArray()
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__items)
        }
    }
}
