package la.unum.design

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.grid.AlbumGridViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The grid of a space, from the app's start, logged in. */
@RunWith(AppRunner::class)
class GridTest {
    @Test
    fun storedSessionOpensGrid() {
        storeSession()
        val activity = launchApp()
        assertEquals(R.id.grid_space, activity.navController.currentDestination?.id)
    }

    @Test
    fun showsTheSpaceGrid() {
        createGridSpace(storeSession(), "Summer feed", photos = 4)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter?.itemCount == 4 }
        assertEquals("Summer feed", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(4, list.adapter?.itemCount)
        assertEquals(3, (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
    }

    @Test
    fun showsTheSpacesInstagramPosts() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Shop feed", photos = 3)
        instagramAccount("ig-posts", "shop.posts")
        integrationStandIn<MutableMap<String, List<String>>>("instagramMedia")["ig-posts"] = listOf("post-1", "post-2")
        integrationStandIn<MutableMap<String, String>>("spaceIntegrations")[spaceId] = storedIntegration(user.id, "ig-posts")
        val activity = launchSpace("Shop feed")
        setNetwork(true)
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The planned items, then the account's posts as Instagram cells.
        fun posts() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<AlbumGridViewHolder>()
        idleUntil { list.adapter?.itemCount == 5 && posts().size == 2 && posts().all { it.item.image != null } }
        assertEquals(5, list.adapter?.itemCount)
        assertEquals(listOf("https://cdn.example.com/post-1.jpg", "https://cdn.example.com/post-2.jpg"), posts().map { it.item.image })
    }
}
