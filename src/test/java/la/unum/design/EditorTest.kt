package la.unum.design

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import la.unum.design.editor.view.PhotoEditorFragment
import la.unum.design.grid.view.GridSpaceFragment
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.graphics.SurfaceTexture

/** The photo editor and collages, from the app's start, logged in. */
@RunWith(AppRunner::class)
@Config(shadows = [GpuDrawingStandIns.EglSurface::class, GpuDrawingStandIns.GlDriver::class, GpuDrawingStandIns.OffscreenBuffer::class])
class EditorTest {
    @Test
    fun filteredImageReplacesTheItemsImage() {
        val spaceId = createGridSpace(storeSession(), photos = 1)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "photo0.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents").document("photo0")
            .update(mapOf("assetURL" to photo.toURI().toString(), "thumbnailURL" to photo.toURI().toString()))
        // The device renders OpenGL ES 2 (GPUImage asks before it draws).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val activity = launchSpace()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitUntil(state = { list.adapter?.itemCount }) { list.laidOut(1) }
        list.tapItem(0)
        val edit = activity.find<GridSpaceFragment>()!!.binding.bottomNavigation.actionEdit
        waitUntil { edit.isShown }
        edit.performClick()
        waitUntil(state = { activity.navController.currentDestination }) { activity.find<PhotoEditorFragment>()?.view?.isShown == true }
        val editor = activity.find<PhotoEditorFragment>()!!
        // The window gives the editor's drawing surface its texture, as the compositor would.
        editor.binding.surface.onSurfaceTextureAvailable(SurfaceTexture(false), 100, 100)
        val filters = editor.binding.bottomNavigation.filters
        waitUntil(state = { filters.adapter?.itemCount }) { filters.laidOut(filters.adapter?.itemCount ?: 0) || filters.findViewHolderForAdapterPosition(1) != null }
        filters.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        editor.binding.seekbar.value = editor.binding.seekbar.valueTo / 2
        waitUntil { editor.binding.toolbar.menu.findItem(R.id.confirm)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.confirm)
        // The item is replaced by one in its place, holding the filtered image, whose upload is pending.
        waitUntil(state = { contentsOf(spaceId) }) { contentsOf(spaceId).let { it.size == 1 && it != listOf("photo0") } }
        val replaced = contentsOf(spaceId).single()
        assertEquals("a", itemOf(spaceId, replaced)["rank"])
        waitUntil { runBlocking { locator().crashReporter.getPendingContent(replaced) } != null }
        waitUntil { activity.find<PhotoEditorFragment>() == null }
    }
}
