/*
 * Tests the paywall that a logged-in user reaches from a deep link or from a Branch session
 * result. launchLink turns the network on and starts MainActivity with a view intent for the link.
 * The tests then wait on activity.paywall() to appear or to vanish. With no store, the plans stay
 * disabled behind a progress bar. With a TestStore installed through useStore, the plans load and
 * subscribing records a yearly purchase. The backend's user record is checked to keep no
 * subscription after the paywall is closed.
 */
package la.unum.design

import android.content.Intent
import android.net.Uri
import android.view.View
import backend.BackendServer
import billing2.SubscriptionBilling.SubscriptionPeriod
import deeplink.BranchSessionListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric

/** The paywall from the app's start, logged in; the real Play Billing client finds no store on this machine. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {
    private fun launchLink(link: String): MainActivity {
        setNetwork(true)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Runs the link through MainActivity's full setup before the test idles and reads the
        // screen.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun deepLinkOpensPaywallWhileBillingIsUnavailable() {
        val user = storeSession()
        val activity = launchLink("https://design.app.link/open?action=viewPaywall")
        waitUntil { activity.paywall() != null }
        val paywall = activity.paywall()!!
        assertEquals(listOf("UNUM Elite", "Unlimited grids, premium filters and more", "Monthly", "Annual", "Subscribe",
            "Terms of use", "Privacy policy"), visibleTexts(paywall.requireView()))
        // With no store reachable, both plans stay disabled while the progress bar keeps showing.
        assertFalse(paywall.binding.monthly.isEnabled)
        assertFalse(paywall.binding.annual.isEnabled)
        assertEquals(View.VISIBLE, paywall.binding.progress.visibility)
        assertScreenPlaced()
        paywall.binding.close.performClick()
        idle()
        assertNull(activity.paywall())
        // Closing the paywall must leave the backend user without any subscription entry.
        assertFalse(BackendServer.users[user.id]!!.has("subscription"))
    }

    @Test
    fun otherLinksOpenNothing() {
        storeSession()
        val activity = launchLink("https://design.app.link/open?action=viewGrid")
        // An empty session result has no action key, so this must not open the paywall either.
        BranchSessionListener(activity).onInitFinished(JSONObject(), null)
        // Gives any asynchronous handling of the link half a second before idling and asserting
        // that nothing opened.
        Thread.sleep(500)
        idle()
        assertNull(activity.paywall())
        assertEquals(R.id.grid_space, activity.navController.currentDestination?.id)
    }

    @Test
    fun storeShowsPlansAndBuysTheAnnualOne() {
        storeSession()
        val store = TestStore()
        val activity = launchApp()
        useStore(activity, store)
        // The paywall here comes from the Branch session result, not from a launch link.
        BranchSessionListener(activity).onInitFinished(JSONObject().put("action", "viewPaywall"), null)
        waitUntil { activity.paywall()?.binding?.progress?.visibility == View.GONE }
        val paywall = activity.paywall()!!
        val texts = visibleTexts(paywall.requireView())
        // containsAll lets the screen show more texts; the full list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Plan your feed with Elite", "€4.99", "€39.99", "Save 49%", "Start free trial")))
        assertTrue(paywall.binding.annual.isEnabled)
        assertScreenPlaced()
        paywall.binding.subscribe.performClick()
        waitUntil { activity.paywall() == null }
        // Subscribe is clicked without picking a plan, so the single yearly purchase shows the
        // annual plan is the one selected.
        assertEquals(listOf(SubscriptionPeriod.YEARLY), store.purchases)
        assertNull(activity.paywall())
    }
}
