/*
 * Carries the single required url argument into the upgrade screen, written to and read from a
 * Bundle under the key "url".
 */
package la.unum.design.root.business.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpgradeBusinessAccountWebViewFragmentArgs(
  val url: String
) : NavArgs {

  fun toBundle(
  ): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  companion object {


    @JvmStatic
    fun fromBundle(bundle: Bundle): UpgradeBusinessAccountWebViewFragmentArgs {
      
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = UpgradeBusinessAccountWebViewFragmentArgs::class.java.classLoader
      return if (bundle.containsKey("url")) {
        val url : String? = bundle.getString("url")
        // A key that is present but holds null is rejected like a missing key, so url is never
        // null.
        if (url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
        UpgradeBusinessAccountWebViewFragmentArgs(
          url = url
        )
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
