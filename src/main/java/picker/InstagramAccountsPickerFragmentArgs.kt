/*
 * Carries the pickable accounts between screens in a Bundle. toBundle writes the array, and
 * fromBundle reads it back, rejecting a missing or null entry with IllegalArgumentException.
 */
package picker

import android.os.Bundle
import androidx.navigation.NavArgs
import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem

/**
 * Arguments of InstagramAccountsPickerFragment: the business accounts to choose from, stored under
 * "accounts" as a parcelable array (MidaRexOptionFragment puts them there).
 */
data class InstagramAccountsPickerFragmentArgs(
    val accounts: Array<ConnectSocialAccountItem>,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("accounts", accounts)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstagramAccountsPickerFragmentArgs {
            // Set before reading so the parcelable entries can be rebuilt with this app's classes.
            bundle.classLoader = InstagramAccountsPickerFragmentArgs::class.java.classLoader
            val __accounts: Array<ConnectSocialAccountItem>?
            if (bundle.containsKey("accounts")) {
                // Each element is cast, so a parcelable of any other type throws
                // ClassCastException. A null array stays null and is rejected below.
                __accounts = bundle.getParcelableArray("accounts")?.map { it as ConnectSocialAccountItem }?.toTypedArray()
                if (__accounts == null) {
                    throw IllegalArgumentException("Argument \"accounts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accounts\" is missing and does not have an android:defaultValue")
            }
            return InstagramAccountsPickerFragmentArgs(__accounts)
        }
    }
}
