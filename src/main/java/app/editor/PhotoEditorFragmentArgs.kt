/*
 * Rebuilds navigation arguments from a Bundle, which must hold a non-null NordeBexItem under
 * "item". Any other case fails with an exception.
 */
package app.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import la.unum.design.core.domain.entity.space.NordeBexItem

data class PhotoEditorFragmentArgs(
    val item: NordeBexItem,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoEditorFragmentArgs {
            // Setting the class loader lets the bundle unparcel NordeBexItem.
            bundle.setClassLoader(PhotoEditorFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("item")) {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // This runtime check fails when NordeBexItem is neither Parcelable nor
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(NordeBexItem::class.java)
                && !Serializable::class.java.isAssignableFrom(NordeBexItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    NordeBexItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present with a null value throws. A value of another type fails this
            // cast with a ClassCastException.
            val item = bundle.get("item") as NordeBexItem?
                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            return PhotoEditorFragmentArgs(item)
        }
    }
}
