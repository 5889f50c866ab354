package la.unum.design

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Teams from the account tab: switch to one, its members page. From the app's start, logged in. */
@RunWith(AppRunner::class)
class TeamTest {
    @Test
    fun switchToTeamShowsItOnTheAccountTab() {
        val team = createTeam(storeSession(), "Studio", active = true)
        val activity = launchApp()
        val root = activity.window.decorView
        activity.openAccount()
        waitUntil { visibleTexts(root).contains("Switch account") }
        root.tap("Switch account")
        waitUntil { activity.navController.currentDestination?.id == R.id.switch_business_accounts && visibleTexts(root).contains("Studio") }
        root.tap("Switch")
        waitUntil { activity.navController.currentDestination?.id == R.id.root_fragment && visibleTexts(root).contains("Studio") }
        assertTrue(visibleTexts(root).containsAll(listOf("My team account", "Studio", "1 members", "Members")))
        root.tap("Members")
        var opened: android.content.Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertTrue(opened!!.dataString!!.startsWith(System.getProperty("design.backend.url") + "teams/$team/members?token="))
    }
}
