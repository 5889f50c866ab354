/*
 * Robolectric tests of a space's grid screen, run from the app's launch with a stored session.
 * Each test seeds its state before launching: storeSession gives the user, createGridSpace writes
 * a Firestore grid space with rank-ordered photo items and selects it, and integrationStandIn
 * writes into IntegrationRoutes' static maps (Instagram accounts, their media, the integration
 * linked to a space, expired tokens). After launch, tests that need the Instagram side call
 * setNetwork(true). Then each test polls with idleUntil or waitUntil until the screen settles,
 * because the grid and its posts load asynchronously, and only then asserts.
 */
package la.unum.design

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.grid.AlbumGridViewHolder
import app.instagram.login.InstagramBusinessFragment
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import java.util.Date
import la.unum.design.grid.view.integration.option.MidaRexOptionFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The grid of a space, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridTest {
    @Test
    fun storedSessionOpensGrid() {
        // Only the stored session matters here, so the returned user is dropped.
        storeSession()
        val activity = launchApp()
        assertEquals(R.id.grid_space, activity.navController.currentDestination?.id)
    }

    @Test
    fun showsTheSpaceGrid() {
        // Four photos with four columns; the grid then holds five items, one more than the photos.
        createGridSpace(storeSession(), "Summer feed", photos = 4, columns = 4)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // A lambda, so the span count is read again on each call rather than fixed before the
        // space's layout arrives; the cast fails if the list uses another layout manager.
        val columns = { (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount }
        // Item count and span count may settle at different times, so both are awaited; idleUntil
        // gives up after 30 s without failing, which leaves the asserts below to report it.
        idleUntil { list.adapter?.itemCount == 5 && columns() == 4 }
        assertEquals("Summer feed", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(5, list.adapter?.itemCount)
        // As many columns as the space's layout has.
        assertEquals(4, columns())
        assertScreenPlaced()
    }

    @Test
    fun showsTheSpacesInstagramPosts() {
        val user = storeSession()
        // Three photos, so six items are expected: the four the photos yield in the previous
        // test's way, plus the two posts.
        val spaceId = createGridSpace(user, "Shop feed", photos = 3)
        instagramAccount("ig-posts", "shop.posts")
        // The account's media ids, in the order the posts should appear.
        integrationStandIn<MutableMap<String, List<String>>>("instagramMedia")["ig-posts"] = listOf("post-1", "post-2")
        // Links the space to an integration whose accessToken is "token-ig-posts", the one
        // storedIntegration derives from the account id.
        integrationStandIn<MutableMap<String, String>>("spaceIntegrations")[spaceId] = storedIntegration(user.id, "ig-posts")
        val activity = launchSpace("Shop feed")
        setNetwork(true)
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The planned items, then the account's posts as Instagram cells.
        fun posts() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<AlbumGridViewHolder>()
        // Holders can be bound before their image is set, so non-null images are awaited as well.
        idleUntil { list.adapter?.itemCount == 6 && posts().size == 2 && posts().all { it.item.image != null } }
        assertEquals(6, list.adapter?.itemCount)
        // The images follow the order of the seeded media ids.
        assertEquals(listOf("https://cdn.example.com/post-1.jpg", "https://cdn.example.com/post-2.jpg"), posts().map { it.item.image })
        assertScreenPlaced()
    }

    @Test
    fun refreshesTheExpiredTokenMetByTheSpacesPosts() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Shop feed", photos = 3)
        instagramAccount("ig-old", "shop.old")
        integrationStandIn<MutableMap<String, List<String>>>("instagramMedia")["ig-old"] = listOf("old-1")
        val integration = storedIntegration(user.id, "ig-old")
        integrationStandIn<MutableMap<String, String>>("spaceIntegrations")[spaceId] = integration
        // "token-ig-old" is the token storedIntegration wrote for "ig-old", so this marks that
        // very integration's token as expired.
        integrationStandIn<MutableSet<String>>("expiredTokens") += "token-ig-old"
        val activity = launchSpace("Shop feed")
        setNetwork(true)
        // The Graph answers the account's media with error 190: the grid shows its token warning.
        fun warning() = activity.findViewById<View>(R.id.warning_token_refresh)
        waitUntil { warning()?.visibility == View.VISIBLE }
        assertScreenPlaced()
        // The username comes from the account seeded as "shop.old".
        assertEquals("The token of shop.old expired. Refresh it to see your posts.",
            warning().findViewById<TextView>(R.id.label).text.toString())
        warning().findViewById<View>(R.id.action).performClick()
        // The connect options open in refresh mode; the Facebook token can't be refreshed, so the login sheet asks for a new one.
        waitUntil { activity.shown<MidaRexOptionFragment>() != null && activity.shown<InstagramBusinessFragment>() != null }
        // A token valid for an hour (3_600_000 ms ahead) with the Instagram permissions; it is
        // handed straight to the sheet's LoginCallback in place of Facebook Login's UI.
        val token = AccessToken("fb-fresh", "1234567890", "fb-user", listOf("instagram_basic", "pages_show_list", "instagram_content_publish"),
            null, null, null, Date(System.currentTimeMillis() + 3_600_000), null, null)
        activity.shown<InstagramBusinessFragment>()!!.LoginCallback().onSuccess(LoginResult(token, null, token.permissions.filterNotNull().toSet(), emptySet()))
        // The new token is stored; back on the grid the posts load with it and the warning is gone.
        val list = { activity.findViewById<RecyclerView>(R.id.list) }
        // Reads the accessToken of the integration created above, by its id.
        fun storedToken() = integrationStandIn<Map<String, JSONObject>>("integrations")[integration]?.getString("accessToken")
        // Five items: the three photos, the extra item, and the single post "old-1" once the fresh
        // token loads it.
        waitUntil(state = { listOf(storedToken(), list()?.adapter?.itemCount, warning()?.visibility) }) { storedToken() == "fb-fresh" &&
            list()?.adapter?.itemCount == 5 && warning()?.visibility == View.GONE }
    }

    @Test
    fun spaceSettingsShowTheTokenTheGridFoundExpired() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Shop feed", photos = 3)
        instagramAccount("ig-old", "shop.old")
        // No media is seeded; the expired token alone is what the grid meets.
        integrationStandIn<MutableMap<String, String>>("spaceIntegrations")[spaceId] = storedIntegration(user.id, "ig-old")
        integrationStandIn<MutableSet<String>>("expiredTokens") += "token-ig-old"
        val activity = launchSpace("Shop feed")
        setNetwork(true)
        waitUntil { activity.findViewById<View>(R.id.warning_token_refresh)?.visibility == View.VISIBLE }
        // The space's settings, from the grid's menu: its Instagram row says the token expired.
        val root = activity.openSpaceSettings("Shop feed")
        // containsAll, so any other visible texts on the settings screen don't matter.
        waitUntil(state = { visibleTexts(root) }) { visibleTexts(root).containsAll(listOf("Instagram account", "Instagram token expired")) }
    }
}
