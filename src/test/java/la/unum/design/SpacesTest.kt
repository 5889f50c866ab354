package la.unum.design

import account.AccountFragment
import android.view.View
import app.design.space.DesignFragment
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The home tabs and the spaces of the design dashboard, from the app's start, logged in. */
@RunWith(AppRunner::class)
class SpacesTest {
    @Test
    fun homeTabsSwitchBetweenDesignAndAccount() {
        storeSession()
        val activity = launchApp()
        val root = activity.openHome()
        assertTrue(visibleTexts(root).containsAll(listOf("Design", "Account")))
        assertFalse("a personal account has no publish tab", visibleTexts(root).contains("Publish"))
        activity.findViewById<View>(R.id.profile).performClick()
        idle()
        assertTrue(activity.find<AccountFragment>()!!.isVisible)
        assertFalse(activity.find<DesignFragment>()?.isVisible == true)
        activity.findViewById<View>(R.id.design).performClick()
        idle()
        assertTrue(activity.find<DesignFragment>()!!.isVisible)
    }

    @Test
    fun dashboardListsSpacesAndQuickCreatesOne() {
        val user = storeSession()
        createGridSpace(user, "Summer feed")
        val activity = launchApp()
        val root = activity.openHome()
        waitUntil { visibleTexts(root).containsAll(listOf("Summer feed", "TikTok")) }
        root.tap("TikTok")
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
        val created = spacesOf(user.id).single { it["title"] != "Summer feed" }
        assertEquals("tiktok", (created["storyboardConfig"] as Map<*, *>)["id"])
        assertEquals("Storyboard", created["spaceType"])
    }

    @Test
    fun addedSpaceAppearsOnDashboard() {
        val user = storeSession()
        val activity = launchApp()
        val root = activity.openHome()
        root.tap("Try more layouts")
        waitUntil { activity.navController.currentDestination?.id == R.id.add_space && visibleTexts(root).contains("TikTok") }
        root.tap("TikTok")
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
        assertEquals(listOf("TikTok"), spacesOf(user.id).map { it["title"] })
        activity.onBackPressedDispatcher.onBackPressed()
        val home = activity.openHome()
        waitUntil { activity.find<DesignFragment>()?.adapter?.items.orEmpty().any { it is app.design.space.DesignSpaceItem } }
        assertEquals(listOf("TikTok"), activity.find<DesignFragment>()!!.adapter.items
            .filterIsInstance<app.design.space.DesignSpaceItem>().map { it.name })
        assertTrue(visibleTexts(home).contains("TikTok"))
    }
}

/** From the grid that a logged-in start opens, back to the home tabs; returns the window's root view. */
fun MainActivity.openHome(): View {
    // The host has no custom-tabs browser to bind (Robolectric would connect one without a name).
    shadowOf(application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    if (navController.currentDestination?.id != R.id.root_fragment) onBackPressedDispatcher.onBackPressed()
    waitUntil { navController.currentDestination?.id == R.id.root_fragment && find<DesignFragment>()?.isVisible == true &&
        visibleTexts(window.decorView).contains("Try more layouts") }
    return window.decorView
}

/** Taps the row or button that shows text. */
fun View.tap(text: String) {
    var view: View? = withText(text)
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "Nothing to tap around \"$text\"" }.performClick()
    idle()
}

/** The space documents owned by userId, as Firestore holds them. */
fun spacesOf(userId: String): List<Map<String, Any>> =
    FirebaseFirestore.getInstance().collection("spaces").whereEqualTo("owner", userId).get().result.documents.map { it.data!! }
