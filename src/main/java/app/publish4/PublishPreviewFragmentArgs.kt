/*
 * Rebuilds the preview screen's navigation arguments, an item and an integration, from a Bundle.
 * fromBundle reads both keys in turn with the same three checks: the key must be present, the
 * declared type must be Parcelable or Serializable, and the stored value must not be null. Any
 * failed check throws, so no object is ever built from partial arguments.
 */
package app.publish4

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem

data class PublishPreviewFragmentArgs(
    val item: NordeBexItem,
    val integration: Integration,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublishPreviewFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel the app's
            // own classes stored under these keys.
            bundle.setClassLoader(PublishPreviewFragmentArgs::class.java.classLoader)
            val __item : NordeBexItem?
            if (bundle.containsKey("item")) {
                // This tests the declared class, not the stored value, so its result is the same
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)) {
                    // The nullable cast lets a stored null reach the check below, while a value of
                    // an unrelated type fails here with ClassCastException.
                    __item = bundle.get("item") as NordeBexItem?
                } else {
                    throw UnsupportedOperationException(NordeBexItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            val __integration : Integration?
            if (bundle.containsKey("integration")) {
                if (Parcelable::class.java.isAssignableFrom(Integration::class.java) ||
                    Serializable::class.java.isAssignableFrom(Integration::class.java)) {
                    __integration = bundle.get("integration") as Integration?
                } else {
                    throw UnsupportedOperationException(Integration::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__integration == null) {
                    throw IllegalArgumentException("Argument \"integration\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"integration\" is missing and does not have an android:defaultValue")
            }
            // Both locals are proven non-null by the checks above, so they smart-cast to the
            // non-null constructor parameters.
            return PublishPreviewFragmentArgs(__item, __integration)
        }
    }
}
