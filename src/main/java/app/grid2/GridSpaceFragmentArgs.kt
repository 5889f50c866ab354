/*
 * Holds the one boolean navigation argument for the grid space screen and rebuilds it from a
 * Bundle. The value is false whenever the key is absent.
 */
package app.grid2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class GridSpaceFragmentArgs(
  public val showIntegrationOnLaunch: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GridSpaceFragmentArgs {
      bundle.classLoader = GridSpaceFragmentArgs::class.java.classLoader
      val __showIntegrationOnLaunch : Boolean
      // A missing key falls back to false, the same as the constructor default.
      if (bundle.containsKey("showIntegrationOnLaunch")) {
        __showIntegrationOnLaunch = bundle.getBoolean("showIntegrationOnLaunch")
      } else {
        __showIntegrationOnLaunch = false
      }
      return GridSpaceFragmentArgs(__showIntegrationOnLaunch)
    }
  }
}
