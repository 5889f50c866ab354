/*
 * Rebuilds the preview screen's one required argument, an item, from a navigation bundle. It
 * throws on a missing key, on a null value, or on an item type that is neither Parcelable nor
 * Serializable.
 */
package app.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import la.unum.design.core.domain.entity.space.NordeBexItem
import java.io.Serializable

/**
 * Generated class from navigation args.
 * Used to pass arguments to [PreviewFragment].
 */
data class PreviewFragmentArgs(
    val item: NordeBexItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own item class; without
            // it, reading a parcelled item can fail with a class-not-found error.
            bundle.classLoader = PreviewFragmentArgs::class.java.classLoader
            val __item : NordeBexItem?
            if (bundle.containsKey("item")) {
                // The check runs on the class rather than the value, so for a given item type it
                // always passes or always fails.
                if (Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
                    __item = bundle.get("item") as NordeBexItem?
                } else {
                    throw UnsupportedOperationException(
                            NordeBexItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return PreviewFragmentArgs(__item)
        }
    }
}
