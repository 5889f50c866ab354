/*
 * Builds the fragment's navigation arguments from a Bundle: spaceId is required and non-null, and
 * integrationId is optional.
 */
package app.belletix

import android.os.Bundle
import androidx.navigation.NavArgs
import app.collage2.BundleKeys

data class BelleTixAccountFragmentArgs(
    val spaceId: String,
    val integrationId: String?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BelleTixAccountFragmentArgs {
            // A missing spaceId key and a present key holding null both throw
            // IllegalArgumentException, each with its own message.
            return BelleTixAccountFragmentArgs(
                spaceId = BundleKeys.hasBundleKey(
                    bundle,
                    "bundle",
                    BelleTixAccountFragmentArgs::class.java,
                    "spaceId"
                )

                    .let { hasKey ->
                        if (!hasKey) {
                            throw IllegalArgumentException("Required argument \"spaceId\" is missing and does not have an android:defaultValue")
                        }

                        bundle.getString("spaceId")
                            ?: throw IllegalArgumentException("Argument \"spaceId\" is marked as non-null but was passed a null value.")
                    },

                integrationId = bundle
                    .containsKey("integrationId")
                    .let { hasKey ->
                        (if (hasKey) bundle.getString("integrationId") else null)
                    },
            )
        }

    }
}
