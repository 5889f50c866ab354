package la.unum.design

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The create-space screen's exit, from a logged-in start whose spaces are not initialised. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateSpaceTest {
    @Test
    fun exitWithOneAccountLogsOutAndRestartsOnWelcome() {
        storeSession(spacesInitialised = false)
        val activity = launchApp()
        val exit = activity.openCreateSpace()
        assertScreenPlaced()
        exit.performClick()
        waitUntil { activity.isFinishing }
        assertNull(currentUser())
        val restart = shadowOf(activity).nextStartedActivity
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().also { idle() }
        assertEquals(R.id.welcome, next.navController.currentDestination?.id)
    }

    @Test
    fun exitWithATeamClosesToTheDashboard() {
        val user = storeSession(spacesInitialised = false)
        createTeam(user, "Studio")
        setNetwork(true)
        // The team known to the app, as its account list leaves it once loaded from the backend.
        val loaded = CoroutineScope(Dispatchers.IO).async { locator().configApi.fetchBusinessAccounts(true) }
        waitUntil { loaded.isCompleted }
        val activity = launchApp()
        val exit = activity.openCreateSpace()
        assertScreenPlaced()
        exit.performClick()
        idle()
        assertEquals(R.id.root_fragment, activity.navController.currentDestination?.id)
        assertEquals(user.email, currentUser()?.email)
    }
}

/** From a start that the root sent on to create-space, its exit button once the accounts are counted. */
private fun MainActivity.openCreateSpace(): View {
    waitUntil { navController.currentDestination?.id == R.id.create_space && findViewById<View>(R.id.exit).isShown }
    return findViewById(R.id.exit)
}
