package la.unum.design

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import app.di.CoreComponentProvider
import app.di.ServiceLocator
import com.google.firebase.firestore.FirebaseFirestore
import java.io.ByteArrayInputStream
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app's own service locator, as MainApplication built it. */
fun locator(): ServiceLocator = (RuntimeEnvironment.getApplication() as CoreComponentProvider).getServiceLocator()

/** Brings the device's network up (with internet) or down, and tells the app's network callbacks so. */
fun setNetwork(internet: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = manager.activeNetwork!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(network, capabilities)
    shadowOf(manager).networkCallbacks.forEach { if (internet) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network) }
    idle()
}

/** A space of [owner] in the Firestore stand-in, as the backend leaves it. */
fun storeSpace(owner: String, id: String = "space-$owner"): String {
    FirebaseFirestore.getInstance().collection("spaces").document(id)
        .set(mapOf("owner" to owner, "title" to "Feed", "spaceType" to "Grid"))
    return id
}

/** Media picked from another app: a content provider (like a gallery's) that serves files of the cache dir. */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    override fun getType(uri: Uri) = if (file(uri).exists()) "image/jpeg" else null
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? =
        if (!file(uri).exists()) null else MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            .apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "test.gallery"

        /** A picture of [bytes] bytes served as content://test.gallery/[name]. */
        fun picture(name: String, bytes: Int = 64): Uri {
            Robolectric.setupContentProvider(GalleryProvider::class.java, AUTHORITY)
            val content = ByteArray(bytes) { 1 }
            File(RuntimeEnvironment.getApplication().cacheDir, name).writeBytes(content)
            // Streams read through the resolver come straight from the bytes: closing a ParcelFileDescriptor
            // needs java.io opened to Robolectric on Java 17.
            return Uri.parse("content://$AUTHORITY/$name").also {
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(it, ByteArrayInputStream(content))
            }
        }
    }
}
