package la.unum.design

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account tab, its settings rows and log-out, from the app's start, logged in. */
@RunWith(AppRunner::class)
class AccountTest {
    @Test
    fun accountTabShowsPersonalAccount() {
        val user = storeSession()
        val activity = launchApp()
        activity.openAccount()
        waitUntil { visibleTexts(activity.window.decorView).contains("Create a team account") }
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf("My UNUM", "My account", user.email)))
        assertFalse("no team: nothing to switch to", texts.contains("Switch account"))
        assertFalse("no members of a personal account", texts.contains("Members"))
        assertFalse("free plan: no plan badge", activity.findViewById<View>(R.id.elite_icon).isShown)
    }

    @Test
    fun teamMemberCanSwitchAccount() {
        createTeam(storeSession(), "Studio")
        val activity = launchApp()
        activity.openAccount()
        waitUntil { visibleTexts(activity.window.decorView).contains("Switch account") }
        assertFalse(visibleTexts(activity.window.decorView).contains("Create a team account"))
    }

    @Test
    fun logOutFromAccountScreenStartsOnWelcome() {
        storeSession()
        val activity = launchApp()
        activity.openAccount()
        activity.window.decorView.tap("Log out")
        waitUntil { activity.isFinishing }
        assertNull(currentUser())
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().also { idle() }
        assertEquals(R.id.welcome, next.navController.currentDestination?.id)
    }
}
