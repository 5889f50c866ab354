package la.unum.design

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.grid.addtospace.AddToSpaceBottomSheet
import app.grid.SpaceItemViewHolder
import com.google.firebase.firestore.FirebaseFirestore
import grid.delete.DeleteFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import la.unum.design.grid.view.GridSpaceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The grid's actions on a space's items, from the app's start, logged in. */
@RunWith(AppRunner::class)
class GridActionsTest {
    @Test
    fun selectedItemsAreDeletedThroughTheSheet() {
        val user = storeSession()
        val spaceId = createGridSpace(user, photos = 3)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(3) }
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

    @Test
    fun pickedMediaGetRanksArePendingAndShown() {
        // A new process has no FileProvider roots of an earlier test's data directory.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.adapter?.itemCount == 1 }
        activity.addToSpace("Add media title")
        var picker: ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { picker = it } != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker!!.intent.action)
        val picked = (1..2).map { i ->
            val file = File(activity.filesDir, "picked$i.png")
            file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The picker's app hands the file's stream (Robolectric's own descriptors can't be closed on this JVM).
            FileProvider.getUriForFile(activity, "la.unum.design.FileProvider", file)
                .also { shadowOf(activity.contentResolver).registerInputStream(it, file.inputStream()) }
        }
        val data = Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, data)

        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 3 }
        val added = contentsOf(spaceId) - "photo0"
        val ranks = added.map { itemOf(spaceId, it)["rank"] as String }
        assertEquals(2, ranks.distinct().size)
        added.forEach { id -> waitUntil { runBlocking { locator().crashReporter.getPendingContent(id) } != null } }
        waitUntil { list.adapter?.itemCount == 3 }
    }

    @Test
    fun placeholderIsAddedFromTheAddSheet() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.adapter?.itemCount == 1 }
        activity.addToSpace("Add placeholder title")
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 2 }
        val placeholder = itemOf(spaceId, (contentsOf(spaceId) - "photo0").single())
        assertEquals("placeholder", placeholder["itemType"])
        waitUntil { list.adapter?.itemCount == 2 }
    }

}

/** Opens the grid's add sheet from the bottom bar and taps the entry titled title. */
fun MainActivity.addToSpace(title: String) {
    find<GridSpaceFragment>()!!.binding.bottomNavigation.actionAdd.performClick()
    waitUntil { find<AddToSpaceBottomSheet>()?.view?.let { visibleTexts(it).contains(title) } == true }
    find<AddToSpaceBottomSheet>()!!.requireView().tap(title)
}

/** One item of a space, as Firestore holds it. */
fun itemOf(spaceId: String, id: String): Map<String, Any> =
    FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents").document(id)
        .get().result.data!!

/** The ids of a space's items, as Firestore holds them. */
fun contentsOf(spaceId: String): List<String> =
    FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents")
        .get().result.documents.map { it.id }.sorted()

/** Lets a frame pass (the list lays out what came in), then tells whether it shows count cells. */
fun RecyclerView.laidOut(count: Int): Boolean {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    return adapter?.itemCount == count && (0 until count).all { findViewHolderForAdapterPosition(it) != null }
}

/** A finger's tap on the grid cell at position (down and up on its image). */
fun RecyclerView.tapItem(position: Int) {
    val image = (findViewHolderForAdapterPosition(position) as SpaceItemViewHolder).binding.image
    val time = SystemClock.uptimeMillis()
    image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    idle()
}
