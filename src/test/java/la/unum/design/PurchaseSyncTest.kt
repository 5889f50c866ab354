package la.unum.design

import backend.BackendServer
import com.revenuecat.purchases.Purchases
import app.provider2.GetCurrentPlanUseCase
import app.provider2.NotifyFreePlanUseCase
import app.provider2.UpdateSubscriptionTokenUseCase
import app.purchase.Plan
import app.purchase.PurchaseSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The purchase sync MainApplication launches at start, logged in, with no purchases anywhere. */
@RunWith(AppRunner::class)
class PurchaseSyncTest {
    @Test
    fun syncWithoutPurchasesChangesNothing() {
        val user = storeSession()
        setNetwork(true)
        val activity = launchApp()
        var done = false
        // Once more now that a user is signed in, as MainApplication.revenueCatSetup launches it.
        (activity.application as MainApplication).syncRevenueCatUseCase.apply { scope.launch { invoke(); done = true } }
        waitUntil { done }
        assertTrue(done)
        // RevenueCat is off by the remote defaults: it is never configured, and no plan reaches the backend.
        assertTrue(runCatching { Purchases.sharedInstance }.isFailure)
        assertFalse(BackendServer.users[user.id]!!.has("subscription"))
    }

    @Test
    fun purchaseTokenReachesBackendAndFreeNoticeDowngrades() {
        val user = storeSession()
        setNetwork(true)
        launchApp()
        // The use cases GoogleBilling calls once a store reports the subscription, or none, joined as the injector does.
        val payments = locator().feedApi
        val currentPlan = GetCurrentPlanUseCase(payments)
        var plans = listOf<Plan>()
        var done = false
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            UpdateSubscriptionTokenUseCase(payments, locator().messageApi)("order-1", "token-1")
            plans = plans + currentPlan.fetchPlan(true)
            NotifyFreePlanUseCase(payments, locator().messageApi, currentPlan)()
            plans = plans + currentPlan.fetchPlan(true)
            done = true
        }
        waitUntil { done }
        assertEquals(listOf(Plan.Elite(PurchaseSource.Google("token-1")), Plan.Free), plans)
        assertEquals("free", BackendServer.users[user.id]!!.getJSONObject("subscription").getString("plan"))
    }
}
