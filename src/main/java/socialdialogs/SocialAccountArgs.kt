package socialdialogs

import android.os.Bundle
import androidx.navigation.NavArgs
import la.unum.design.grid.view.integration.social.SocialAccountItem

/**
 * The item is required and never null; the same "item" key is written and read.
 */
data class SocialAccountArgs(
    val item: SocialAccountItem
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("item", this.item)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialAccountArgs {
            // Set before any read so the item unparcels with this app's classes.
            bundle.classLoader = SocialAccountArgs::class.java.classLoader
            val __item: SocialAccountItem?
            if (bundle.containsKey("item")) {
                __item = bundle.getParcelable("item")
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return SocialAccountArgs(__item)
        }
    }
}
