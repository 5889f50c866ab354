/*
 * Holds the three required arguments of a navigation destination and rebuilds them from a Bundle.
 * fromBundle reads accountName, integration and spaceId in that order. It throws
 * IllegalArgumentException at the first key that is missing or holds null, so a partly filled
 * bundle never yields an instance.
 */
package app.midarex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import la.unum.design.core.domain.entity.integration.Integration
import java.io.Serializable

data class MidaRexDialogFragmentArgs(

    val accountName: String,

    val integration: Integration,

    val spaceId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MidaRexDialogFragmentArgs {
            // Integration is unpacked as a Parcelable or Serializable, so the bundle needs the
            // app's class loader to resolve its class.
            bundle.classLoader = MidaRexDialogFragmentArgs::class.java.classLoader
            val __accountName : String?
            if (bundle.containsKey("accountName")) {
                __accountName = bundle.getString("accountName")
                if (__accountName == null) {
                    throw IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue")
            }
            val __integration : Integration?
            if (bundle.containsKey("integration")) {
                // This checks whether Integration can be stored in a Bundle at all. If it cannot,
                // UnsupportedOperationException is thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(Integration::class.java) ||
                    Serializable::class.java.isAssignableFrom(Integration::class.java)) {
                    // The raw value is cast to a nullable Integration, so a value of another type
                    // throws ClassCastException here rather than IllegalArgumentException.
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
            val __spaceId : String?
            if (bundle.containsKey("spaceId")) {
                __spaceId = bundle.getString("spaceId")
                if (__spaceId == null) {
                    throw IllegalArgumentException("Argument \"spaceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spaceId\" is missing and does not have an android:defaultValue")
            }
            // This point is reached only when all three values are non-null.
            return MidaRexDialogFragmentArgs(__accountName, __integration, __spaceId)
        }
    }
}
