package la.unum.design

import android.view.View
import android.webkit.WebView
import la.unum.design.root.business.webview.BaseWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** Teams from the account tab: switch to one, its members page, create one. From the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TeamTest {
    @Test
    fun switchToTeamShowsItOnTheAccountTabAndDropsTheOldDesignTab() {
        val team = createTeam(storeSession(), "Studio", active = true)
        val activity = launchApp()
        val root = activity.window.decorView
        activity.openAccount()
        val tabs = activity.find<la.unum.design.root.RootFragment>()!!.childFragmentManager
        assertTrue("the design tab was shown", tabs.findFragmentByTag("DesignFragment") != null)
        // With a team, switch takes the place of create (the rows follow the accounts as they load).
        waitUntil(state = { visibleTexts(root) }) {
            visibleTexts(root).contains("Switch account") && !visibleTexts(root).contains("Create a team account") }
        root.tap("Switch account")
        waitUntil { activity.navController.currentDestination?.id == R.id.switch_business_accounts && visibleTexts(root).contains("Studio") }
        root.tap("Switch")
        waitUntil { activity.navController.currentDestination?.id == R.id.root_fragment && visibleTexts(root).contains("Studio") }
        waitUntil { tabs.findFragmentByTag("DesignFragment") == null }
        assertEquals(null, tabs.findFragmentByTag("PublishFragment"))
        assertTrue(visibleTexts(root).containsAll(listOf("My team account", "Studio", "1 members", "Members")))
        root.tap("Members")
        var opened: android.content.Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertTrue(opened!!.dataString!!.startsWith(System.getProperty("design.backend.url") + "teams/$team/members?token="))
    }

    @Test
    fun createdTeamIsSelectedWhenItsPageReportsIt() {
        val user = storeSession()
        val activity = launchApp()
        val root = activity.window.decorView
        activity.openAccount()
        waitUntil { visibleTexts(root).contains("Create a team account") }
        root.tap("Create a team account")
        waitUntil { activity.navController.currentDestination?.id == R.id.info_business && activity.findViewById<View>(R.id.next) != null }
        // The team info screen says what it is, and its Next leads to the team's creation page.
        assertTrue(visibleTexts(root).containsAll(listOf("Team accounts", "Next")))
        assertScreenPlaced()
        root.tap("Next")
        val page = activity.webPage(R.id.create_business_account_web_view)
        assertEquals("https://app.example/user/teams/create?token=${user.authToken}", page.lastLoadedUrl)
        assertScreenPlaced()
        // A WebView runs no script under Robolectric: the test does the page's work (its form creates the team at the
        // backend) and makes its bridge call.
        val team = createTeam(user, "Studio")
        page.postMessage("""{"name":"TEAM_CREATE_SUCCESS","payload":{"team":{"_id":"$team"}}}""")
        waitUntil { activity.navController.currentDestination?.id == R.id.root_fragment && visibleTexts(root).contains("Studio") }
        assertTrue(visibleTexts(root).contains("My team account"))
    }

    @Test
    fun teamPaidOnItsUpgradePageCanBeSwitchedTo() {
        val user = storeSession()
        // A team whose trial ended an hour ago, without a subscription.
        val team = createTeam(user, "Studio", trialEnded = true)
        val activity = launchApp()
        val root = activity.window.decorView
        activity.openAccount()
        waitUntil { visibleTexts(root).contains("Switch account") }
        root.tap("Switch account")
        fun expiredShown(view: View): Boolean = view.id == R.id.expired && view.isShown ||
            view is android.view.ViewGroup && (0 until view.childCount).any { expiredShown(view.getChildAt(it)) }
        waitUntil { activity.navController.currentDestination?.id == R.id.switch_business_accounts && expiredShown(root) }
        root.tap("Switch")
        val page = activity.webPage(R.id.upgrade_business_account_web_view)
        assertEquals("https://app.example/team/$team/membership/?token=${user.authToken}", page.lastLoadedUrl)
        // The page's work (the team's subscription) and its bridge call, as in the create test.
        backend.TeamRoutes.groups.getValue(team).put("subscription", org.json.JSONObject().put("name", "team").put("status", "active"))
        page.postMessage("""{"name":"TEAM_PAYMENT_SUCCESS","payload":{"teamId":"$team"}}""")
        waitUntil { activity.navController.currentDestination?.id == R.id.switch_business_accounts && visibleTexts(root).contains("Studio") && !expiredShown(root) }
        root.tap("Switch")
        waitUntil { activity.navController.currentDestination?.id == R.id.root_fragment && visibleTexts(root).contains("Studio") }
    }

    /** The web page screen at destination, once its WebView is there. */
    private fun MainActivity.webPage(destination: Int): ShadowWebView {
        waitUntil { navController.currentDestination?.id == destination && findViewById<WebView>(R.id.webview) != null }
        return shadowOf(findViewById<WebView>(R.id.webview))
    }

    /** The page's bridge call, as its script makes it. */
    private fun ShadowWebView.postMessage(message: String) =
        (getJavascriptInterface("Android") as BaseWebViewFragment.WebAppInterface).postMessage(message)
}
