package la.unum.design

import android.graphics.Bitmap
import android.graphics.Color
import image.load.GpuFilterTransformation
import java.util.concurrent.ExecutorService
import overlay.Asset
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import la.unum.design.editor.view.PhotoEditorFragment
import la.unum.design.grid.view.GridSpaceFragment
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.graphics.SurfaceTexture
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import app.photoedit.PhotoEditorDialogFragment
import paywall.BillingFragment
import la.unum.design.collage.view.CollageFragment
import app.media.picker.MediaReplacementPickerSheet
import org.junit.Assert.assertTrue
import app.collage.ColorPickerSheet
import app.colorpicker.ColorAdapter
import app.sticker.ImageLayer
import app.grid.GridSpaceAdapter
import app.grid.UnumGridItem
import app.text.edit.TextEditSheet
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

/** The photo editor, collages and the replace sheet, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [GpuDrawingStandIns.EglSurface::class, GpuDrawingStandIns.GlDriver::class, GpuDrawingStandIns.OffscreenBuffer::class])
class EditorTest {
    @Test
    fun filteredImageReplacesTheItemsImage() {
        val (activity, editor, spaceId) = openEditor()
        editor.pickFilter("Warm")
        assertScreenPlaced()
        editor.binding.seekbar.value = editor.binding.seekbar.valueTo / 2
        shadowOf(activity).clickMenuItem(R.id.confirm)
        // The item is replaced by one in its place, holding the filtered image, whose upload is pending.
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).let { it.size == 1 && it != listOf("photo0") } }
        val replaced = contentsOf(spaceId).single()
        assertEquals("a", itemOf(spaceId, replaced)["rank"])
        waitUntil { runBlocking { locator().crashReporter.getPendingContent(replaced) } != null }
        waitUntil { activity.find<PhotoEditorFragment>() == null }
    }

    @Test
    fun premiumFilterOnTheFreePlanOpensThePaywallInsteadOfSaving() {
        val (activity, editor, spaceId) = openEditor()
        // Noir is premium (remote config) in the backend's list, fetched once there is a connection.
        setNetwork(internet = true)
        editor.pickFilter("Noir", count = 4)
        waitUntil { editor.binding.eliteBanner.isShown }
        shadowOf(activity).clickMenuItem(R.id.confirm)
        waitUntil { activity.find<BillingFragment>()?.isResumed == true }
        assertEquals(listOf("photo0"), contentsOf(spaceId))
    }

    @Test
    fun leavingWithAFilterAsksFirstAndDiscardKeepsTheImage() {
        val (activity, editor, spaceId) = openEditor()
        editor.pickFilter("Warm")
        val back = editor.binding.toolbar.children.filterIsInstance<ImageButton>().single()

        // Cancel stays in the editor.
        back.performClick()
        waitUntil { activity.find<PhotoEditorDialogFragment>()?.view?.isShown == true }
        activity.find<PhotoEditorDialogFragment>()!!.requireView().findViewById<View>(R.id.cancel).performClick()
        waitUntil { activity.find<PhotoEditorDialogFragment>() == null }
        assertTrue(editor.isResumed)

        // Discard leaves it, the item as it was.
        back.performClick()
        waitUntil { activity.find<PhotoEditorDialogFragment>()?.view?.isShown == true }
        activity.find<PhotoEditorDialogFragment>()!!.requireView().findViewById<View>(R.id.discard).performClick()
        waitUntil { activity.find<PhotoEditorFragment>() == null && activity.find<GridSpaceFragment>()?.isResumed == true }
        assertEquals(listOf("photo0"), contentsOf(spaceId))
    }

    @Test
    fun replaceSheetPutsAPlaceholderInTheItemsPlace() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val activity = launchSpace()
        activity.tapFirstItemAction(R.id.action_replace)
        waitUntil { activity.find<MediaReplacementPickerSheet>()?.view?.isShown == true }
        activity.find<MediaReplacementPickerSheet>()!!.requireView().findViewById<View>(R.id.placeholder).performClick()
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).let { it.size == 1 && it != listOf("photo0") } }
        assertEquals("placeholder", itemOf(spaceId, contentsOf(spaceId).single())["itemType"])
        waitUntil { activity.find<MediaReplacementPickerSheet>() == null }
    }

    @Test
    fun collageOfPickedImagesIsSavedAsOneItemPerCell() {
        // The one-column collage of two rows, at the left of the feed's three columns.
        val (activity, collage, spaceId) = openCollage(R.id.oneColumn)
        assertEquals("Collage 1x2", collage.binding.toolbar.title)
        repeat(2) { activity.addPicture(collage) }
        val collageView = collage.binding.collage
        collage.binding.save.performClick()
        // Saved, the space's grid shows again: one item per cell, the collage's two rows first (its tile at the
        // left, placeholders in the empty columns), then the space's three photos in their order.
        waitUntil(state = { activity.navController.currentDestination }) {
            activity.navController.currentDestination?.id == R.id.grid_space && activity.find<GridSpaceFragment>()?.isResumed == true }
        // The closed collage leaves no thread of its own behind.
        waitUntil { (collageView.taskRunner.executor as ExecutorService).isShutdown }
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).size == 9 }
        val order = contentsOf(spaceId).sortedBy { itemOf(spaceId, it)["rank"] as String }
        assertEquals(listOf("photo0", "photo1", "photo2"), order.takeLast(3))
        assertEquals(List(2) { listOf("photo", "placeholder", "placeholder") }.flatten(), order.take(6).map { itemOf(spaceId, it)["itemType"] })
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) {
            (list.adapter as? GridSpaceAdapter)?.items?.filterIsInstance<UnumGridItem>()?.map { it.original.id } == order }
        // Each tile's upload is pending.
        order.take(6).filter { itemOf(spaceId, it)["itemType"] == "photo" }
            .forEach { id -> waitUntil { runBlocking { locator().crashReporter.getPendingContent(id) } != null } }
    }

    @Test
    fun overlayFilterIsPlacedByItsAnchorOnAWideImage() {
        // A square overlay of four coloured rows on an image twice as wide as high: two of its rows show.
        val rows = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
        val overlay = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { for (y in 0..3) for (x in 0..3) setPixel(x, y, rows[y]) }
        fun topRow(anchor: Asset.Overlay.AnchorPoint) = GpuFilterTransformation.placeOverlay(overlay, 4, 2, anchor).getPixel(0, 0)
        val anchors = listOf(Asset.Overlay.AnchorPoint.Top, Asset.Overlay.AnchorPoint.Center, Asset.Overlay.AnchorPoint.Bottom)
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), anchors.map(::topRow))
    }

    @Test
    fun backgroundSheetsColourIsTheCollagesBackgroundOnSave() {
        val (activity, collage) = openCollage()
        val before = collage.binding.collage.gridBackgroundColor
        assertScreenPlaced()
        // A swatch previews its colour; cancel puts back the colour the sheet opened with, save keeps it.
        for (button in listOf(R.id.cancel, R.id.save)) {
            collage.binding.bottomNavigation.actionBackground.performClick()
            waitUntil { activity.find<ColorPickerSheet>()?.view?.isShown == true }
            val sheet = activity.find<ColorPickerSheet>()!!
            val colors = sheet.requireView().findViewById<RecyclerView>(R.id.colors)
            waitUntil(state = { colors.childCount }) { colors.findViewHolderForAdapterPosition(2) != null }
            assertScreenPlaced()
            colors.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            sheet.requireView().findViewById<View>(button).performClick()
            waitUntil { activity.find<ColorPickerSheet>() == null }
            if (button == R.id.cancel) assertEquals(before, collage.binding.collage.gridBackgroundColor)
        }
        assertEquals(ColorAdapter.COLORS[2].color, collage.binding.collage.gridBackgroundColor)
        assertEquals(ColorAdapter.COLORS[2].color, collage.binding.collage.gridBackgroundPaint.color)
    }

    @Test
    fun textSheetsTextIsAddedAsASelectedTextLayer() {
        val (activity, collage) = openCollage()
        collage.binding.bottomNavigation.actionText.performClick()
        waitUntil { activity.find<TextEditSheet>()?.view?.isShown == true }
        activity.find<TextEditSheet>()!!.requireView().findViewById<EditText>(R.id.add_text).setText("Summer")
        shadowOf(activity).clickMenuItem(R.id.confirm)
        waitUntil { activity.find<TextEditSheet>() == null }
        val view = collage.binding.collage
        assertEquals(listOf("Summer"), view.textItems.map { it.text })
        assertEquals(view.textItems.single(), view.selectedItem)
    }

    @Test
    fun draggingAPictureMovesIt() {
        val (activity, collage) = openCollage()
        val picture = activity.addPicture(collage)
        val start = PointF(picture.translation.x, picture.translation.y)
        collage.binding.collage.drag(picture.center, dx = 40f, dy = 30f)
        assertEquals(picture, collage.binding.collage.selectedItem)
        assertTrue("moved from $start to ${picture.translation}", picture.translation.x > start.x && picture.translation.y > start.y)
    }

    @Test
    fun deleteRemovesTheTappedPicture() {
        val (activity, collage) = openCollage()
        val picture = activity.addPicture(collage)
        collage.binding.collage.drag(picture.center, dx = 0f, dy = 0f)
        val delete = collage.binding.bottomNavigation.actionDelete
        waitUntil { delete.isShown }
        delete.performClick()
        assertTrue(collage.binding.collage.items.isEmpty())
        assertEquals(null, collage.binding.collage.selectedItem)
    }

    @Test
    fun layersAndBackgroundSurviveTheActivitysRecreation() {
        val (activity, collage) = openCollage()
        val picture = activity.addPicture(collage)
        collage.createText("Summer")
        collage.binding.collage.gridBackgroundColor = ColorAdapter.COLORS[2].color
        activity.recreate()
        waitUntil { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it !== activity } }
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        waitUntil { again.find<CollageFragment>()?.view?.isShown == true }
        val view = again.find<CollageFragment>()!!.binding.collage
        waitUntil(state = { view.items.size }) { view.items.size == 1 }
        assertEquals(picture.uri, view.items.single().uri)
        assertEquals(picture.translation, view.items.single().translation)
        assertEquals(listOf("Summer"), view.textItems.map { it.text })
        assertEquals(ColorAdapter.COLORS[2].color, view.gridBackgroundColor)
    }

    /** The collage's add button, then the picker's app hands back one picture, which the collage shows. */
    private fun MainActivity.addPicture(collage: CollageFragment): ImageLayer {
        val before = collage.binding.collage.items.size
        collage.binding.bottomNavigation.actionAdd.performClick()
        handBackPicked(1)
        waitUntil(state = { collage.binding.collage.items.size }) { collage.binding.collage.items.size == before + 1 }
        return collage.binding.collage.items.last()
    }

    /** A finger down at from, moved by (dx, dy) in steps, then lifted (a tap when it does not move). */
    private fun View.drag(from: PointF, dx: Float, dy: Float) {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from.x, from.y, 0))
        (1..4).forEach { i ->
            if (dx != 0f || dy != 0f) dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, MotionEvent.ACTION_MOVE, from.x + dx * i / 4, from.y + dy * i / 4, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, from.x + dx, from.y + dy, 0))
        idle()
    }

    /**
     * A new session's space of three photos, its grid shown, its add sheet's collage entry, then the first collage
     * of the picker's list [layouts] (by default the three-column collage of one row; within the free plan's limit);
     * with the space's id.
     */
    private fun openCollage(layouts: Int = R.id.threeColumn): Triple<MainActivity, CollageFragment, String> {
        val spaceId = createGridSpace(storeSession(), photos = 3)
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(4) }
        activity.pickCollageLayout(layouts)
        waitUntil { activity.find<CollageFragment>()?.view?.isShown == true }
        return Triple(activity, activity.find<CollageFragment>()!!, spaceId)
    }

    /** A new session's space of one photo (a small image file of the test's), selected in its grid and opened in the editor; with the space's id. */
    private fun openEditor(): Triple<MainActivity, PhotoEditorFragment, String> {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        // The edited image is shared through the FileProvider.
        clearFileProviderRoots()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "photo0.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents").document("photo0")
            .update(mapOf("assetURL" to photo.toURI().toString(), "thumbnailURL" to photo.toURI().toString()))
        // The device renders OpenGL ES 2 (GPUImage asks before it draws).
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val activity = launchSpace()
        activity.tapFirstItemAction(R.id.action_edit)
        waitUntil(state = { activity.navController.currentDestination }) { activity.find<PhotoEditorFragment>()?.view?.isShown == true }
        val editor = activity.find<PhotoEditorFragment>()!!
        // The window gives the editor's drawing surface its texture, as the compositor would.
        editor.binding.surface.onSurfaceTextureAvailable(SurfaceTexture(false), 100, 100)
        return Triple(activity, editor, spaceId)
    }

    /** Taps the lookup filter named name, once the list shows count entries ("-" and the filters). */
    private fun PhotoEditorFragment.pickFilter(name: String, count: Int = 3) {
        val filters = binding.bottomNavigation.filters
        waitUntil(state = { filters.adapter?.itemCount }) { filters.laidOut(count) }
        filters.children.single { it.findViewById<TextView>(R.id.filterName).text == name }.performClick()
        // A chosen filter makes the confirm item shown.
        waitUntil { binding.toolbar.menu.findItem(R.id.confirm)?.isVisible == true }
    }
}

/** From the grid, the add sheet's collage entry, then the first collage of the picker's list [layouts] (R.id.oneColumn, R.id.threeColumn). */
fun MainActivity.pickCollageLayout(layouts: Int) {
    addToSpace("Add instagram collage title")
    waitUntil { navController.currentDestination?.id == R.id.make_collage && findViewById<RecyclerView>(layouts)?.getChildAt(0) != null }
    assertEquals(listOf("1-column collage", "2-column collage", "3-column collage"),
        listOf(R.id.titleOne, R.id.titleTwo, R.id.titleThree).map { findViewById<TextView>(it).text.toString() })
    findViewById<RecyclerView>(layouts).getChildAt(0).performClick()
}
