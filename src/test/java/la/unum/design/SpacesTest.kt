package la.unum.design

import account.AccountFragment
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.account.repository.DataSource
import app.ui.DeleteSpaceFragment
import app.design.space.DesignFragment
import com.google.firebase.firestore.FirebaseFirestore
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import la.unum.design.core.domain.entity.User
import la.unum.design.grid.view.GridSpaceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The home tabs and the spaces of the design dashboard, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpacesTest {
    @Test
    fun homeTabsSwitchBetweenDesignAndAccount() {
        storeSession()
        val activity = launchApp()
        val root = activity.openHome()
        assertTrue(visibleTexts(root).containsAll(listOf("Design", "Account")))
        assertFalse("a personal account has no publish tab", visibleTexts(root).contains("Publish"))
        assertScreenPlaced()
        activity.findViewById<View>(R.id.profile).performClick()
        idle()
        assertScreenPlaced()
        assertTrue(activity.find<AccountFragment>()!!.isVisible)
        assertFalse(activity.find<DesignFragment>()?.isVisible == true)
        activity.findViewById<View>(R.id.design).performClick()
        idle()
        assertTrue(activity.find<DesignFragment>()!!.isVisible)
    }

    @Test
    fun dashboardListsSpacesAndQuickCreatesEachType() {
        val user = storeSession()
        createGridSpace(user, "Summer feed")
        val activity = launchApp()
        val root = activity.openHome()
        waitUntil(state = { "${visibleTexts(root)} ${spacesOf(user.id)} ${activity.find<DesignFragment>()?.adapter?.items}" }) {
            visibleTexts(root).containsAll(listOf("Summer feed", "Instagram Grid", "Instagram Stories")) }
        assertScreenPlaced()
        // Each offered type is created under the default title, opens its grid with the offer to connect Instagram on
        // top of it, and is listed on the dashboard.
        listOf("Instagram Grid", "Instagram Stories").forEachIndexed { index, type ->
            waitUntil { visibleTexts(root).contains(type) }
            root.tap(type)
            waitUntil(state = { spacesOf(user.id) }) { activity.navController.currentDestination?.id == R.id.connect_with_instagram }
            activity.onBackPressed()
            waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
            activity.onBackPressed()
            waitUntil(state = { activity.dashboardSpaces() }) { activity.dashboardSpaces().size == index + 2 }
        }
        // The grid space has no storyboard config; the stories space is a storyboard of that layout.
        assertEquals(mapOf("InstagramGrid" to null, "Storyboard" to "instagram_story"), spacesOf(user.id).filter { it["title"] == "My Grid" }
            .associate { it["spaceType"] to (it["storyboardConfig"] as? Map<*, *>)?.get("id") })
    }

    @Test
    fun addedSpacesOfEachTypeAppearOnDashboard() {
        val user = storeSession()
        val activity = launchApp()
        var root = activity.openHome()
        val types = listOf("Instagram Grid", "Instagram Stories")
        types.forEach { type ->
            root.tap("Try more layouts")
            waitUntil { activity.navController.currentDestination?.id == R.id.add_space && visibleTexts(root).contains(type) }
            assertScreenPlaced()
            root.tap(type)
            // The new space's grid opens.
            waitUntil { activity.navController.currentDestination?.id == R.id.grid_space && activity.findViewById<Toolbar>(R.id.toolbar)?.title == type }
            activity.onBackPressedDispatcher.onBackPressed()
            root = activity.openHome()
        }
        assertEquals(types, spacesOf(user.id).map { it["title"] as String }.sorted())
        waitUntil(state = { activity.dashboardSpaces() }) { activity.dashboardSpaces() == types }
    }

    @Test
    fun aSpaceStoredAfterTheSessionStaysListedAndSelected() {
        val user = storeSession()
        // The names of the user's spaces as the app's spaces flow hands them on, from the session on (it starts the flow).
        val heard = CopyOnWriteArrayList<List<String>>()
        val listening = MainScope().launch(Dispatchers.IO) {
            locator().trackingService.observeAllSpaces(DataSource.Default).collect { spaces -> heard += spaces.map { it.name } }
        }
        val spaces = FirebaseFirestore.getInstance().collection("spaces")
        val theirs = spaces.document().apply { set(mapOf("title" to "Their feed", "owner" to "someone-else", "spaceType" to "Grid")) }
        val spaceId = createGridSpace(user, "Summer feed")
        val activity = launchApp()
        // The start opens the selected space's grid; once listed, the space never left the list, and it stays selected.
        waitUntil(state = { heard }) { activity.find<GridSpaceFragment>()?.isVisible == true &&
            activity.findViewById<Toolbar>(R.id.toolbar)?.title == "Summer feed" && heard.lastOrNull() == listOf("Summer feed") }
        assertEquals(listOf(listOf("Summer feed")), heard.dropWhile { it.isEmpty() }.distinct())
        assertEquals(spaceId, locator().trackingService.getSelectedSpaceId())
        // A change to another user's space is not heard; the user's own change is, once.
        val count = heard.size
        theirs.update(mapOf("title" to "Their new feed"))
        spaces.document(spaceId).update(mapOf("title" to "Winter feed"))
        waitUntil(state = { heard }) { heard.last() == listOf("Winter feed") }
        assertEquals(count + 1, heard.size)
        listening.cancel()
    }

    @Test
    fun renameIsStoredAndAnEmptyNameCannotBeSubmitted() {
        val (user, activity) = openNewSpacesSettings()
        val root = activity.window.decorView
        root.tap("Space name")
        waitUntil { activity.navController.currentDestination?.id == R.id.edit_space_name }
        assertScreenPlaced()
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
        // Back on the grid, its title follows the rename.
        activity.onBackPressed()
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
        val grid = activity.find<GridSpaceFragment>()!!.requireView()
        waitUntil(state = { grid.findViewById<Toolbar>(R.id.toolbar).title }) { grid.findViewById<Toolbar>(R.id.toolbar).title == "Winter feed" }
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
        assertScreenPlaced()
        root.tap("Layout")
        waitUntil { activity.navController.currentDestination?.id == R.id.change_space_layout && visibleTexts(root).contains("Instagram Stories") }
        assertScreenPlaced()
        root.tap("Instagram Stories")
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
        val config = spacesOf(user.id).single()["storyboardConfig"] as Map<*, *>
        assertEquals("instagram_story", config["id"])
    }

    @Test
    fun deletedSpaceLeavesTheDashboard() {
        val user = storeSession()
        createGridSpace(user, "Autumn feed")
        val activity = launchApp()
        val root = activity.openSpaceSettings("Autumn feed")
        assertScreenPlaced()
        root.tap("Delete space")
        waitUntil { activity.find<DeleteSpaceFragment>()?.dialog?.isShowing == true }
        val sheet = activity.find<DeleteSpaceFragment>()!!.dialog!!.window!!.decorView
        assertTrue(visibleTexts(sheet).contains("Delete Autumn feed?"))
        assertScreenPlaced()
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

/** The app's start, then the space titled title tapped on the dashboard, whose grid it waits for. */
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

/** The names of the spaces that the design dashboard lists. */
fun MainActivity.dashboardSpaces(): List<String> =
    find<DesignFragment>()?.adapter?.items.orEmpty().filterIsInstance<app.design.space.DesignSpaceItem>().map { it.name }

/** The space documents owned by userId, as Firestore holds them. */
fun spacesOf(userId: String): List<Map<String, Any>> =
    FirebaseFirestore.getInstance().collection("spaces").whereEqualTo("owner", userId).get().result.documents.map { it.data!! }
