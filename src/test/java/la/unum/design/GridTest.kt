package la.unum.design

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
        val activity = launchApp()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter?.itemCount == 4 }
        assertEquals("Summer feed", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(4, list.adapter?.itemCount)
        assertEquals(3, (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
    }
}
