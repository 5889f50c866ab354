package la.unum.design

import android.view.View
import billing2.SubscriptionBilling.SubscriptionPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import promo.ColorMapPromoDialog
import promo.MorePromoDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNull
import paywall.BillingFragment
import app.purchase.Plan
import la.unum.design.core.domain.entity.account.Account
import org.robolectric.Shadows.shadowOf
import app.provider2.UpdateSubscriptionTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Promo sheets and plan limits from the app's start, logged in, on the grid of the selected space. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlansTest {
    @Test
    fun freeUsersColorMapOpensPromoThatCountsDownAndSubscribes() {
        createGridSpace(storeSession(), photos = 2)
        val store = TestStore()
        val activity = launchSpace()
        useStore(activity, store)
        waitUntil { activity.findViewById<View>(R.id.action_color)?.isShown == true }
        activity.findViewById<View>(R.id.action_color).performClick()
        waitUntil { activity.shown<ColorMapPromoDialog>()?.view != null }
        val close = activity.shown<ColorMapPromoDialog>()!!.requireView().findViewById<View>(R.id.close)
        // The close button waits out the countdown (paywall_count_down_seconds, 5 by default).
        assertFalse(close.isClickable)
        assertScreenPlaced()
        val seconds = activity.shown<ColorMapPromoDialog>()!!.requireView().findViewById<android.widget.TextView>(R.id.counter).text
        assertTrue("countdown shows \"$seconds\"", Regex("[1-6]s").matches(seconds))
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(close.isClickable)
        assertScreenPlaced()
        val action = activity.shown<ColorMapPromoDialog>()!!.requireView().findViewById<android.widget.TextView>(R.id.action)
        assertEquals("Color map payment subscribe", action.text.toString())
        action.performClick()
        waitUntil { activity.shown<ColorMapPromoDialog>() == null && store.purchases.isNotEmpty() }
        assertEquals(listOf(SubscriptionPeriod.YEARLY), store.purchases)
    }

    @Test
    fun freeUserPastTheGridLimitGetsThePaywallForACollage() {
        createGridSpace(storeSession(), photos = 18)
        val activity = launchSpace()
        pickOneRowCollage(activity)
        // 18 items fill the free plan (design_grid_limitation); a row of three more is refused.
        waitUntil { activity.shown<BillingFragment>() != null }
        assertScreenPlaced()
        assertEquals(R.id.make_collage, activity.navController.currentDestination?.id)
    }

    @Test
    fun freeUserAtTheGridLimitGetsTheMorePromoOnceTheConsoleTurnsItOn() {
        // Published in the Remote Config console before the app's fetch answers (the flag is off by default).
        FirebaseRemoteConfig.getInstance().publish("show_paywall_after_grid_limit_reached", "true")
        createGridSpace(storeSession(), photos = 18)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter?.itemCount == 19 }
        // The header's add row: a row of three more is past the free plan's 18.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_row).performClick()
        waitUntil { activity.shown<MorePromoDialog>()?.view != null }
        assertTrue(visibleTexts(activity.shown<MorePromoDialog>()!!.requireView()).contains("More content title"))
        assertScreenPlaced()
    }

    @Test
    fun paidUserPastTheGridLimitMakesTheCollage() {
        val user = storeSession()
        createGridSpace(user, photos = 18)
        setNetwork(true)
        val activity = launchSpace()
        // The purchase token that GoogleBilling hands on once a store reports the subscription, then the plan fetch.
        var plan: Plan? = null
        GlobalScope.launch(Dispatchers.Main) {
            UpdateSubscriptionTokenUseCase(locator().feedApi, locator().messageApi)("order-1", "token-1")
            plan = locator().feedApi.loadSpaces(true)
        }
        waitUntil { plan is Plan.Elite }
        pickOneRowCollage(activity)
        waitUntil(state = { "${activity.navController.currentDestination} paywall ${activity.shown<BillingFragment>()}" }) { activity.navController.currentDestination?.id == R.id.collage }
        assertNull(activity.shown<BillingFragment>())
    }

    @Test
    fun teamWhoseSubscriptionEndedRestartsOnThePersonalAccount() {
        val user = storeSession()
        // The team chosen earlier on the switch-account screen; its trial has since ended, unpaid.
        val team = createTeam(user, "Studio", trialEnded = true)
        locator().addressApi.saveAccount(Account(id = team, title = "Studio"))
        setNetwork(true)
        val activity = launchApp()
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(user.id, locator().addressApi.getDefaultAccount()?.id)
    }

    /** From the grid of 18 items, the one-column collage of one row. */
    private fun pickOneRowCollage(activity: MainActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter?.itemCount == 19 }
        activity.pickCollageLayout(R.id.oneColumn)
    }
}
