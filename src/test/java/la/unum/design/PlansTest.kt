package la.unum.design

import android.view.View
import billing2.SubscriptionBilling.SubscriptionPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import promo.ColorMapPromoDialog

/** Promo sheets and plan limits from the app's start, logged in, on the grid of the selected space. */
@RunWith(AppRunner::class)
class PlansTest {
    @Test
    fun freeUsersColorMapOpensPromoThatCountsDownAndSubscribes() {
        createGridSpace(storeSession(), photos = 2)
        val store = TestStore()
        val activity = launchApp()
        useStore(activity, store)
        waitUntil { activity.findViewById<View>(R.id.action_color)?.isShown == true }
        activity.findViewById<View>(R.id.action_color).performClick()
        waitUntil { activity.shown<ColorMapPromoDialog>()?.view != null }
        val close = activity.shown<ColorMapPromoDialog>()!!.requireView().findViewById<View>(R.id.close)
        // The close button waits out the countdown (paywall_count_down_seconds, 5 by default).
        assertFalse(close.isClickable)
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(close.isClickable)
        val action = activity.shown<ColorMapPromoDialog>()!!.requireView().findViewById<android.widget.TextView>(R.id.action)
        assertEquals("Color map payment subscribe", action.text.toString())
        action.performClick()
        waitUntil { activity.shown<ColorMapPromoDialog>() == null && store.purchases.isNotEmpty() }
        assertEquals(listOf(SubscriptionPeriod.YEARLY), store.purchases)
    }
}
