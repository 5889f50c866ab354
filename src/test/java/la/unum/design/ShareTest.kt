package la.unum.design

import android.app.DownloadManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import la.unum.design.grid.view.share.view.ShareFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A grid item's share screen: saved to the gallery, then shared through the chooser. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    @Test
    fun savesToGalleryAndSharesThroughChooser() {
        createGridSpace(storeSession(), "Summer feed", photos = 1)
        val activity = launchSpace()
        setNetwork(true)
        activity.tapFirstItemAction(R.id.action_share)
        waitUntil { activity.find<ShareFragment>()?.view != null }
        val share = activity.find<ShareFragment>()!!

        // Save: the item is downloaded (the system's download manager, here served from the app's own files) and put in MediaStore
        share.binding.save.performClick()
        // Another of the app's downloads ends first, and failed: the save waits on for its own.
        val app = RuntimeEnvironment.getApplication()
        val downloads = app.getSystemService(DownloadManager::class.java)!!
        waitUntil(state = { shadowOf(downloads).requestCount }) { shadowOf(downloads).requestCount > 0 }
        val other = downloads.enqueue(DownloadManager.Request(Uri.parse("https://cdn.example.com/other.jpg")))
        shadowOf(shadowOf(downloads).getRequest(other)).status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other))
        idle()
        completeDownload("https://cdn.example.com/photo0.jpg")
        val resolver = shadowOf(app.contentResolver)
        waitUntil(state = { resolver.insertStatements }) {
            resolver.insertStatements.any { it.uri.toString().startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()) }
        }
        assertEquals("photo0.jpg", resolver.insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        val saved = activity.getString(R.string.saved_title)
        waitUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text == saved }
        assertScreenPlaced()

        // Share: the cached file goes to the system's chooser
        share.binding.share.performClick()
        var chooser: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.intent.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}

/** Completes the download manager's request for [url] with one of the app's own PNGs, as the system would. */
fun completeDownload(url: String) {
    val app = RuntimeEnvironment.getApplication()
    val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
    waitUntil(state = { manager.requestCount }) { manager.requestCount > 0 }
    val id = (0L..manager.requestCount).first { manager.getRequest(it)?.let { r -> shadowOf(r).uri.toString() == url } == true }
    shadowOf(manager.getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
    val bytes = app.assets.open("filters/lookup_warm.png").readBytes()
    shadowOf(app.contentResolver).registerInputStreamSupplier(
        ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id)
    ) { bytes.inputStream() }
    app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    idle()
}
