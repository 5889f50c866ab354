package la.unum.design

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.SpaceItemViewHolder
import com.google.firebase.firestore.FirebaseFirestore
import grid.delete.DeleteFragment
import la.unum.design.grid.view.GridSpaceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The grid's actions on a space's items, from the app's start, logged in. */
@RunWith(AppRunner::class)
class GridActionsTest {
    @Test
    fun selectedItemsAreDeletedThroughTheSheet() {
        val user = storeSession()
        val spaceId = createGridSpace(user, photos = 3)
        val activity = launchApp()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        list.tapItem(0)
        list.tapItem(1)
        val delete = activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionDelete
        waitUntil { delete.isShown }

        // Cancel keeps the items.
        delete.performClick()
        waitUntil { activity.find<DeleteFragment>()?.view?.isShown == true }
        activity.find<DeleteFragment>()!!.requireView().findViewById<View>(R.id.cancel).performClick()
        waitUntil { activity.find<DeleteFragment>() == null }
        assertEquals(3, contentsOf(spaceId).size)

        // Confirm deletes the two selected, the space and its third item stay.
        delete.performClick()
        waitUntil { activity.find<DeleteFragment>()?.view?.isShown == true }
        activity.find<DeleteFragment>()!!.requireView().findViewById<View>(R.id.delete).performClick()
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId) == listOf("photo2") }
        waitUntil { activity.find<DeleteFragment>() == null && list.adapter?.itemCount == 1 }
        assertEquals(1, spacesOf(user.id).size)
    }
}

/** The ids of a space's items, as Firestore holds them. */
fun contentsOf(spaceId: String): List<String> =
    FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents")
        .get().result.documents.map { it.id }.sorted()

/** A finger's tap on the grid cell at position (down and up on its image). */
fun RecyclerView.tapItem(position: Int) {
    val image = (findViewHolderForAdapterPosition(position) as SpaceItemViewHolder).binding.image
    val time = SystemClock.uptimeMillis()
    image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    idle()
}
