package la.unum.design

import account.AccountFragment
import android.view.View
import android.widget.EditText
import app.ui.DeleteSpaceFragment
import app.design.space.DesignFragment
import com.google.firebase.firestore.FirebaseFirestore
import la.unum.design.core.domain.entity.User
import la.unum.design.grid.view.GridSpaceFragment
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
        waitUntil(state = { "${visibleTexts(root)} ${spacesOf(user.id)} ${activity.find<DesignFragment>()?.adapter?.items}" }) { visibleTexts(root).containsAll(listOf("Summer feed", "Instagram Grid")) }
        root.tap("Instagram Grid")
        // An Instagram grid opens with the offer to connect Instagram on top of it.
        waitUntil { activity.navController.currentDestination?.id != R.id.root_fragment && spacesOf(user.id).size == 2 }
        val created = spacesOf(user.id).single { it["title"] != "Summer feed" }
        // A grid space is created under the default title, without a storyboard config.
        assertEquals("My Grid", created["title"])
        assertEquals("InstagramGrid", created["spaceType"])
    }

    @Test
    fun addedSpaceAppearsOnDashboard() {
        val user = storeSession()
        val activity = launchApp()
        val root = activity.openHome()
        root.tap("Try more layouts")
        waitUntil { activity.navController.currentDestination?.id == R.id.add_space && visibleTexts(root).contains("Instagram Stories") }
        root.tap("Instagram Grid")
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
        assertEquals(listOf("Instagram Grid"), spacesOf(user.id).map { it["title"] })
        activity.onBackPressedDispatcher.onBackPressed()
        activity.openHome()
        waitUntil { activity.find<DesignFragment>()?.adapter?.items.orEmpty().any { it is app.design.space.DesignSpaceItem } }
        assertEquals(listOf("Instagram Grid"), activity.find<DesignFragment>()!!.adapter.items
            .filterIsInstance<app.design.space.DesignSpaceItem>().map { it.name })
    }

    @Test
    fun renameIsStoredAndAnEmptyNameCannotBeSubmitted() {
        val (user, activity) = openNewSpacesSettings()
        val root = activity.window.decorView
        root.tap("Space name")
        waitUntil { activity.navController.currentDestination?.id == R.id.edit_space_name }
        val name = activity.findViewById<EditText>(R.id.space_name)
        val submit = activity.findViewById<View>(R.id.cta)
        waitUntil { name.text.toString() == "Summer feed" }
        name.setText("Winter feed")
        waitUntil { submit.isEnabled }
        name.setText("")
        waitUntil { !submit.isEnabled }
        idle()
        assertFalse(submit.isEnabled)
        name.setText("Winter feed")
        waitUntil { submit.isEnabled }
        submit.performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.space_settings }
        waitUntil(state = { spacesOf(user.id) }) { spacesOf(user.id).map { it["title"] } == listOf("Winter feed") }
        waitUntil { visibleTexts(root).contains("Winter feed") }
    }

    @Test
    fun firstUploadedItemBecomesTheSpaceThumbnail() {
        val user = storeSession()
        createGridSpace(user, "Summer feed", photos = 2)
        launchApp()
        waitUntil(60_000, { spacesOf(user.id) }) { spacesOf(user.id).single()["thumbnailUrl"] != null }
        assertEquals("https://cdn.example.com/photo0-s.jpg", spacesOf(user.id).single()["thumbnailUrl"])
    }

    @Test
    fun changedLayoutIsStoredAndReopensTheGrid() {
        val (user, activity) = openNewSpacesSettings()
        val root = activity.window.decorView
        setNetwork(true)
        // The layout row shows once the space is found, online, to have no Instagram integration.
        waitUntil(state = { visibleTexts(root) }) { visibleTexts(root).contains("Layout") }
        root.tap("Layout")
        waitUntil { activity.navController.currentDestination?.id == R.id.change_space_layout && visibleTexts(root).contains("Instagram Stories") }
        root.tap("Instagram Stories")
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
        val config = spacesOf(user.id).single()["storyboardConfig"] as Map<*, *>
        assertEquals("instagram_story", config["id"])
    }

    @Test
    fun deletedSpaceLeavesTheDashboard() {
        val (user, _) = storeSessionWithSpace("Autumn feed")
        val activity = launchApp()
        val root = activity.openSpaceSettings("Autumn feed")
        root.tap("Delete space")
        waitUntil { activity.find<DeleteSpaceFragment>()?.dialog?.isShowing == true }
        val sheet = activity.find<DeleteSpaceFragment>()!!.dialog!!.window!!.decorView
        assertTrue(visibleTexts(sheet).contains("Delete Autumn feed?"))
        val grid = checkNotNull(activity.find<GridSpaceFragment>())
        sheet.tap("Delete")
        waitUntil { spacesOf(user.id).isEmpty() }
        // Seeing its selected space gone, the app shows the root graph anew, which opens a logged-in user's grid.
        waitUntil { activity.find<GridSpaceFragment>().let { it != null && it !== grid } }
        activity.openHome()
        assertTrue(activity.find<DesignFragment>()!!.adapter.items.none { it is app.design.space.DesignSpaceItem })
        assertFalse(visibleTexts(root).contains("Autumn feed"))
    }

    /** A new session's space "Summer feed", its grid opened from the dashboard, then its settings. */
    private fun openNewSpacesSettings(): Pair<User, MainActivity> {
        val user = storeSession()
        createGridSpace(user, "Summer feed")
        return user to launchSpace().also { it.openSpaceSettings("Summer feed") }
    }
}

/**
 * The app's start, then the space titled title tapped on the dashboard, whose grid it waits for: a start may still
 * lose its selected space to a briefly empty spaces list (README).
 */
fun launchSpace(title: String = "Summer feed"): MainActivity = launchApp().also { activity ->
    val home = activity.openHome()
    waitUntil { visibleTexts(home).contains(title) }
    home.tap(title)
    waitUntil { activity.navController.currentDestination?.id == R.id.grid_space && activity.find<GridSpaceFragment>()?.isVisible == true }
}

/** From the grid that a logged-in start opens, back to the home tabs; returns the window's root view. */
fun MainActivity.openHome(): View {
    // The host has no custom-tabs browser to bind (Robolectric would connect one without a name).
    shadowOf(application).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    if (navController.currentDestination?.id != R.id.root_fragment) onBackPressedDispatcher.onBackPressed()
    waitUntil(state = { "${navController.currentDestination} shows ${visibleTexts(window.decorView)}" }) {
        navController.currentDestination?.id == R.id.root_fragment && find<DesignFragment>()?.isVisible == true &&
        visibleTexts(window.decorView).contains("Try more layouts") }
    return window.decorView
}

/** From the grid of the selected space (titled title), its settings through the menu's more item. */
fun MainActivity.openSpaceSettings(title: String): View {
    waitUntil(state = { "${navController.currentDestination} shows ${visibleTexts(window.decorView)}" }) {
        visibleTexts(window.decorView).contains(title)
    }
    shadowOf(this).clickMenuItem(R.id.more)
    waitUntil { visibleTexts(window.decorView).contains("Delete space") }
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
