/*
 * Holds the single required "url" argument and converts it to and from a Bundle.
 */
package la.unum.design.root.business.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateBusinessAccountWebViewFragmentArgs(
        val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateBusinessAccountWebViewFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = CreateBusinessAccountWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with "url" set to "x" returns args whose url is "x".
            return CreateBusinessAccountWebViewFragmentArgs(__url)
        }
    }
}
