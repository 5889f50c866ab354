package la.unum.design

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ClientRegistry
import app.grid.addtospace.AddToSpaceBottomSheet
import app.grid.SpaceItemViewHolder
import app.grid2.MoreBottomSheet
import backend.UploadRoutes
import com.google.firebase.firestore.FirebaseFirestore
import grid.delete.DeleteFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import la.unum.design.grid.view.GridSpaceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The grid's actions on a space's items, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridActionsTest {
    @Test
    fun selectedItemsAreDeletedThroughTheSheet() {
        val user = storeSession()
        val spaceId = createGridSpace(user, photos = 3)
        val activity = launchSpace()
        val list = activity.gridList(4, 1, 2)
        val delete = activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionDelete
        waitUntil { delete.isShown }
        assertScreenPlaced()

        // Cancel keeps the items.
        delete.performClick()
        waitUntil { activity.find<DeleteFragment>()?.view?.isShown == true }
        assertScreenPlaced()
        assertTrue(visibleTexts(activity.find<DeleteFragment>()!!.requireView()).contains("Delete the selected items (2)?"))
        activity.find<DeleteFragment>()!!.requireView().findViewById<View>(R.id.cancel).performClick()
        waitUntil { activity.find<DeleteFragment>() == null }
        assertEquals(3, contentsOf(spaceId).size)

        // Confirm deletes the two selected, the space and its third item stay.
        delete.performClick()
        waitUntil { activity.find<DeleteFragment>()?.view?.isShown == true }
        activity.find<DeleteFragment>()!!.requireView().findViewById<View>(R.id.delete).performClick()
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId) == listOf("photo2") }
        waitUntil { activity.find<DeleteFragment>() == null && list.adapter?.itemCount == 2 }
        assertEquals(1, spacesOf(user.id).size)
    }

    @Test
    fun pickedMediaGetRanksArePendingAndShown() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.adapter?.itemCount == 2 }
        // A pick left without media adds nothing; the next pick adds what it picked. (The empty pick still runs the
        // grid's throttled import, tracked as such, and the throttle lets no other import through for a second.)
        val imports = { ClientRegistry.clients.values.sumOf { client -> client.events.count { it.first == "imported media" } } }
        val before = imports()
        activity.pickMedia(0)
        waitUntil { imports() > before }
        val cancelled = System.currentTimeMillis()
        waitUntil { System.currentTimeMillis() > cancelled + 1_000 }
        activity.pickMedia(2)

        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 3 }
        val added = contentsOf(spaceId) - "photo0"
        val ranks = added.map { itemOf(spaceId, it)["rank"] as String }
        assertEquals(2, ranks.distinct().size)
        added.forEach { id -> waitUntil { runBlocking { locator().crashReporter.getPendingContent(id) } != null } }
        waitUntil { list.adapter?.itemCount == 4 }
    }

    @Test
    fun pickedMediaIsUploadedByTheWorkerAndStopsPending() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.adapter?.itemCount == 2 }
        activity.letBackgroundWorkRun()
        activity.pickMedia(1)
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 2 }
        val id = (contentsOf(spaceId) - "photo0").single()

        // The upload worker puts the picture into the backend's bucket; the backend marks the item uploaded.
        waitUntil(state = { itemOf(spaceId, id) }) { itemOf(spaceId, id)["isUploading"] == false }
        assertEquals(spaceId, UploadRoutes.uploads[id]!!.getString("spaceId"))
        assertEquals("image/jpg", UploadRoutes.uploads[id]!!.getString("type"))
        assertTrue(UploadRoutes.uploads[id]!!.getInt("size") > 0)
        assertEquals(System.getProperty("design.backend.url") + "media/" + id, itemOf(spaceId, id)["assetURL"])
        waitUntil { list.laidOut(3) && (1..2).none { (list.findViewHolderForAdapterPosition(it) as SpaceItemViewHolder).binding.uploadIcon.isShown } }
    }

    @Test
    fun selectedItemsSwapPlacesFromTheBottomBar() {
        val spaceId = createGridSpace(storeSession(), photos = 3)
        val activity = launchSpace()
        activity.gridList(4, 1, 3)
        activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionSwap.clickWhenShown()
        val ranks = { (0..2).map { itemOf(spaceId, "photo$it")["rank"] } }
        waitUntil(state = ranks) { ranks() == listOf("c", "b", "a") }
    }

    @Test
    fun selectedItemsBecomeAnAlbumFromTheBottomBar() {
        val spaceId = createGridSpace(storeSession(), photos = 3)
        val activity = launchSpace()
        val list = activity.gridList(4, 1, 2)
        activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionCreateAlbum.clickWhenShown()
        val albums = { contentsOf(spaceId).filter { itemOf(spaceId, it)["itemType"] == "album" } }
        waitUntil(state = { contentsOf(spaceId).map { itemOf(spaceId, it) } }) { albums().size == 1 }
        val album = albumOf(spaceId)
        waitUntil(state = { album.get().result.documents.map { it.data } }) { album.get().result.size() == 2 }
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 2 && "photo2" in contentsOf(spaceId) }
        waitUntil { list.adapter?.itemCount == 3 }
    }

    @Test
    fun shiftMovesTheSpaceByOneCellFromTheBottomBar() {
        val spaceId = createGridSpace(storeSession(), photos = 2)
        val activity = launchSpace()
        val list = activity.gridList(3)
        val offset = { FirebaseFirestore.getInstance().collection("spaces").document(spaceId).get().result.getLong("shiftOffset") }
        activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionShift.clickWhenShown()
        waitUntil(state = offset) { offset() == 1L }
        // The grid shows an empty cell between its header and its items.
        waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(4) && list.adapter!!.getItemViewType(1) == R.layout.item_grid_space_shift }
        assertScreenPlaced()
    }

    @Test
    fun hideModeHidesTappedItemsUntilItIsLeft() {
        val spaceId = createGridSpace(storeSession(), photos = 3)
        val activity = launchSpace()
        val list = activity.gridList(4)
        val fragment = activity.find<GridSpaceFragment>()!!
        val hide = fragment.binding.bottomNavigation.actionHide
        hide.clickWhenShown()
        waitUntil { fragment.binding.hideItem.isShown && hide.isActivated }
        assertScreenPlaced()

        // A tapped item leaves the grid (not the space) while hide mode is on.
        list.tapItem(2)
        waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(3) }
        assertTrue(fragment.binding.instagramWarning.isShown)
        assertEquals(listOf("photo0", "photo1", "photo2"), contentsOf(spaceId))

        // Leaving hide mode shows it again.
        fragment.binding.hideItem.performClick()
        waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(4) && !fragment.binding.hideItem.isShown }
    }

    @Test
    fun anAlbumOpensInItsPreviewOnADoubleTap() {
        createGridSpace(storeSession(), photos = 3)
        launchSpace().openAlbumPreview()
        assertScreenPlaced()
    }

    @Test
    fun aDraggedItemIsStoredAtItsNewPlace() {
        val spaceId = createGridSpace(storeSession(), photos = 3)
        val activity = launchSpace()
        val list = activity.gridList(4)
        val stored = { contentsOf(spaceId).associateWith { itemOf(spaceId, it)["rank"] as String } }
        val shown = { (1..3).map { (list.findViewHolderForAdapterPosition(it) as? SpaceItemViewHolder)?.item?.original } }
        val before = stored()
        // The drag's start re-ranks the space's items: the grid then shows the stored new ranks.
        list.dragThroughCallback(1, 3, settled = { stored() != before && list.laidOut(4) && shown().associate { it?.id to it?.rank } == stored() },
            moved = { list.laidOut(4) && shown().map { it?.id } == listOf("photo1", "photo2", "photo0") })
        val order = { contentsOf(spaceId).sortedBy { itemOf(spaceId, it)["rank"] as String } }
        waitUntil(state = order) { order() == listOf("photo1", "photo2", "photo0") }
        // The grid shows the stored order.
        waitUntil(state = { shown().map { it?.id } }) { list.laidOut(4) && shown().map { it?.id } == listOf("photo1", "photo2", "photo0") }
    }

    @Test
    fun placeholderIsAddedFromTheAddSheet() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.adapter?.itemCount == 2 }
        activity.addToSpace("Add placeholder title") { assertScreenPlaced() }
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 2 }
        val placeholder = itemOf(spaceId, (contentsOf(spaceId) - "photo0").single())
        assertEquals("placeholder", placeholder["itemType"])
        waitUntil { list.adapter?.itemCount == 3 }
    }

    @Test
    fun theMoreSheetOpensFromTheBottomBarAndItsRowAndCloseCloseIt() {
        createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        activity.gridList(2)
        val more = activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionMore
        listOf("More times title", null).forEach { row ->
            more.clickWhenShown()
            waitUntil { activity.find<MoreBottomSheet>()?.view?.isShown == true }
            assertScreenPlaced()
            val sheet = activity.find<MoreBottomSheet>()!!.requireView()
            if (row != null) sheet.tap(row) else sheet.findViewById<View>(R.id.close).performClick()
            waitUntil { activity.find<MoreBottomSheet>() == null }
        }
    }

    @Test
    fun theHeadersAddRowAddsARowOfPlaceholders() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.gridList(2)
        assertScreenPlaced()
        // The header leads the grid; a space without a layout has three columns.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_row).performClick()
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 4 }
        assertEquals(List(3) { "placeholder" }, (contentsOf(spaceId) - "photo0").map { itemOf(spaceId, it)["itemType"] })
        waitUntil { list.adapter?.itemCount == 5 }
    }

    @Test
    fun theHeadersCollageButtonReplacesTheSelectedItemWithPickedMedia() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        val list = activity.gridList(2, 1)
        // The button opens the picker in replace mode; the picked picture takes the selected item's place, its upload pending.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_collage).performClick()
        activity.handBackPicked(1)
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).let { it.size == 1 && it != listOf("photo0") } }
        val replaced = contentsOf(spaceId).single()
        assertEquals("photo", itemOf(spaceId, replaced)["itemType"])
        waitUntil { runBlocking { locator().crashReporter.getPendingContent(replaced) } != null }
    }

}

/** Adds count pictures to the open grid: the add sheet's "Add media", then the picker's app hands them back. */
fun MainActivity.pickMedia(count: Int) {
    addToSpace("Add media title")
    handBackPicked(count)
}

/** The picker's app (started for an OPEN_DOCUMENT result) hands back count small pictures; none: it is left (cancelled). */
fun MainActivity.handBackPicked(count: Int) {
    // A new process has no FileProvider roots of an earlier test's data directory.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    var picker: ShadowActivity.IntentForResult? = null
    waitUntil { shadowOf(this).nextStartedActivityForResult?.also { picker = it } != null }
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker!!.intent.action)
    if (count == 0) return shadowOf(this).receiveResult(picker!!.intent, Activity.RESULT_CANCELED, null)
    val picked = (1..count).map { i ->
        val file = File(filesDir, "picked$i.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's app hands the file's stream, each time it is opened (Robolectric's own descriptors can't be closed on this JVM).
        FileProvider.getUriForFile(this, "la.unum.design.FileProvider", file)
            .also { shadowOf(contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }
    val data = Intent().apply {
        clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // A single pick comes back in the clip and as the intent's data too.
        if (count == 1) data = picked[0]
    }
    shadowOf(this).receiveResult(picker!!.intent, Activity.RESULT_OK, data)
}

/**
 * The device's state that a phone has and Robolectric leaves out, so that WorkManager runs the app's work: the
 * process is named as its package (else WorkManager takes it for a secondary process and schedules nothing), the
 * battery reports its level, and the device is on a validated Wi-Fi network.
 */
fun MainActivity.letBackgroundWorkRun() {
    applicationInfo.processName = packageName
    sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
    val connectivity = getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
    })
}

/** Opens the grid's add sheet from the bottom bar and taps the entry titled title. */
fun MainActivity.addToSpace(title: String) = addToSpace(title) {}

/** Opens the grid's add sheet from the bottom bar, runs shown once it lists title, and taps that entry. */
fun MainActivity.addToSpace(title: String, shown: () -> Unit) {
    find<GridSpaceFragment>()!!.binding.bottomNavigation.actionAdd.performClick()
    waitUntil { find<AddToSpaceBottomSheet>()?.view?.let { visibleTexts(it).contains(title) } == true }
    shown()
    find<AddToSpaceBottomSheet>()!!.requireView().tap(title)
}

/** One item of a space, as Firestore holds it (none: the app deleted it since its id was listed). */
fun itemOf(spaceId: String, id: String): Map<String, Any> =
    FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents").document(id)
        .get().result.data.orEmpty()

/** The ids of a space's items, as Firestore holds them. */
fun contentsOf(spaceId: String): List<String> =
    FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents")
        .get().result.documents.map { it.id }.sorted()

/** The grid's list once it shows cells items (its header first), with the cells at positions tapped (selected). */
fun MainActivity.gridList(cells: Int, vararg selected: Int): RecyclerView = findViewById<RecyclerView>(R.id.list).also { list ->
    waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(cells) }
    selected.forEach { list.tapItem(it) }
}

/** Clicks the view (a bottom bar's or menu's action) once it shows. */
fun View.clickWhenShown() {
    waitUntil { isShown }
    performClick()
}

/** Lets a frame pass (the list lays out what came in), then tells whether it shows count cells. */
fun RecyclerView.laidOut(count: Int): Boolean {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    return adapter?.itemCount == count && (0 until count).all { findViewHolderForAdapterPosition(it) != null }
}

/** A finger's double tap on the grid cell at position (two quick taps on its image). */
fun RecyclerView.doubleTapItem(position: Int) {
    val image = (findViewHolderForAdapterPosition(position) as SpaceItemViewHolder).binding.image
    val time = SystemClock.uptimeMillis()
    image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    image.dispatchTouchEvent(MotionEvent.obtain(time + 150, time + 150, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    image.dispatchTouchEvent(MotionEvent.obtain(time + 150, time + 200, MotionEvent.ACTION_UP, 5f, 5f, 0))
    idle()
}

/** The app's own ItemTouchHelper callback of the list, as the ItemTouchHelper attached to it holds it. */
val RecyclerView.touchCallback: ItemTouchHelper.Callback?
    get() = (0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().firstOrNull()
        ?.let { ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(it) as ItemTouchHelper.Callback }

/**
 * A drag of the cell at from onto the cell at to, through the list's ItemTouchHelper callback as ItemTouchHelper calls it (no
 * touch events: ItemTouchHelper's own frame loop can keep the test's looper busy): the cell is picked up, settled waits for
 * what the pick-up changed, the cell is moved onto the other, moved waits until the list shows the move, and the cell is dropped.
 */
fun RecyclerView.dragThroughCallback(from: Int, to: Int, settled: () -> Boolean = { true }, moved: () -> Boolean) {
    val callback = touchCallback!!
    val picked = findViewHolderForAdapterPosition(from)!!
    // Drag flags sit in the third byte of the movement flags.
    assertTrue(callback.getMovementFlags(this, picked) shr (ItemTouchHelper.ACTION_STATE_DRAG * 8) != 0)
    callback.onSelectedChanged(picked, ItemTouchHelper.ACTION_STATE_DRAG)
    waitUntil { settled() }
    val dragged = findViewHolderForAdapterPosition(from)!!
    val target = findViewHolderForAdapterPosition(to)!!
    assertTrue(callback.canDropOver(this, dragged, target))
    callback.onMove(this, dragged, target)
    waitUntil { moved() }
    callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
    callback.clearView(this, dragged)
    idle()
}

/** A finger's tap on the grid cell at position (down and up on its image), then the wait after which no second tap can follow. */
fun RecyclerView.tapItem(position: Int) {
    val image = (findViewHolderForAdapterPosition(position) as SpaceItemViewHolder).binding.image
    val time = SystemClock.uptimeMillis()
    image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout().toLong(), TimeUnit.MILLISECONDS)
}
