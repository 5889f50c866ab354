package la.unum.design

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The grid of a space, from the app's start, logged in. */
@RunWith(AppRunner::class)
class GridTest {
    @Test
    fun storedSessionOpensGrid() {
        storeSession()
        val activity = launchApp()
        assertEquals(R.id.grid_space, activity.navController.currentDestination?.id)
    }
}
