/*
 * Navigation arguments for the option screen, both optional, rebuilt from a Bundle by fromBundle.
 * A missing key yields null, and the integration is cast from the bundle only when Integration is
 * Parcelable or Serializable.
 */
package app.instagram2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import la.unum.design.core.domain.entity.integration.Integration

data class MidaRexOptionFragmentArgs(
        val spaceId: String? = null,
        val integration: Integration? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MidaRexOptionFragmentArgs {
            // Sets the class loader so parcelled Integration values can be unmarshalled.
            bundle.classLoader = MidaRexOptionFragmentArgs::class.java.classLoader
            
            return MidaRexOptionFragmentArgs(
                    if (bundle.containsKey("spaceId")) {
                        bundle.getString("spaceId")
                    } else {
                        null
                    },
                    when {
                        !bundle.containsKey("integration") -> null
                        // This tests the type, not the stored value; if Integration were neither
                        // type, any bundle with the key would throw.
                        Parcelable::class.java.isAssignableFrom(Integration::class.java) || 
                        Serializable::class.java.isAssignableFrom(Integration::class.java) -> bundle.get("integration") as Integration?
                        else -> throw UnsupportedOperationException(Integration::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    } 
            )
        }
    }
}
