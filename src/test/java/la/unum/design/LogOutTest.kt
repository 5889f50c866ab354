package la.unum.design

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Log out from the account screen's log-out action: the session goes, the app restarts on welcome. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogOutTest {
    @Test
    fun logOutClearsSessionResetsInjectorAndStartsOnWelcome() {
        storeSession()
        val activity = launchApp()
        activity.openAccount()
        assertScreenPlaced()
        activity.window.decorView.tap("Log out")
        waitUntil { activity.isFinishing }
        assertNull(currentUser())
        // The space-initialised flag goes with the session: the next user to sign in starts before create-space.
        assertFalse(locator().sessionApi.isGuest)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().also { idle() }
        assertEquals(R.id.welcome, next.navController.currentDestination?.id)
    }
}
