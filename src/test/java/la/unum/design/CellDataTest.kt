/*
 * Opens the Cellular data screen from the account tab after a logged-in launch, flips its photo
 * and roaming switches, and checks the three flags that locator().cartApi then holds.
 */
package la.unum.design

import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** Cell-data upload settings from the account tab, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CellDataTest {
    @Test
    fun switchesAreStoredAndReadBack() {
        // The session is stored before launchApp, so the app starts logged in.
        storeSession()
        val activity = launchApp()
        val root = activity.window.decorView
        activity.openAccount()
        root.tap("Cellular data")
        assertEquals(R.id.cell_data_settings, activity.navController.currentDestination?.id)
        assertScreenPlaced()
        assertTrue("allowed until switched off", activity.findViewById<CompoundButton>(R.id.photo).isChecked)
        activity.findViewById<CompoundButton>(R.id.photo).performClick()
        activity.findViewById<CompoundButton>(R.id.roaming).performClick()
        // Lets the clicks' pending work run before the stored flags are read.
        idle()
        val settings = locator().cartApi
        assertEquals(listOf(false, true, false), listOf(settings.isEnabled, settings.isDismissed, settings.isVisible))
    }
}
