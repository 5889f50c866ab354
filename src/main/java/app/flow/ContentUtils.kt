@file:JvmName("ContentUtils")

package app.flow

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth2.AuthException
import app.auth2.AuthState
import app.grid.item2.GridItem
import app.image.load.ImageSize
import app.image.load.LoadRequest
import app.media2.extensionOf
import app.ui2.applyScaleType
import app.ui2.buildBitmapRequest
import app.ui2.getFileProviderAuthority
import app.ui2.loadWithRetry
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.net.UnknownHostException
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.reflect.KClass
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import org.json.JSONArray
import org.json.JSONException
import connection.ConnectionState
import logging.Logger2

fun resolveCacheFile(context: Context, useCacheDir: Boolean, name: String, type: Type): File {
    // The system may clear cacheDir under storage pressure. filesDir persists until the app data
    // is cleared.
    val dir = if (useCacheDir) context.cacheDir else context.filesDir
    return File(dir, name + type.extensionOf())
}

/**
 * Returns 0 when the query yields no cursor or no rows, so 0 also means "unknown".
 */
fun getContentSize(resolver: ContentResolver, uri: Uri): Long {
    resolver.query(uri, null, null, null, null)?.use { cursor ->
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (sizeIndex >= 0 && cursor.moveToFirst()) {
            return cursor.getLong(sizeIndex)
        }
    }
    return 0L
}

fun cacheUriToFile(
    uri: Uri,
    context: Context,
    useCacheDir: Boolean,
    type: Type,
    name: String
): File {
    // Caminho globalmente determinístico
    val targetFile = resolveCacheFile(context, useCacheDir, name, type)

    // Se o arquivo já existe e tem o mesmo tamanho, considera cache válido
    if (targetFile.exists()) {
        // Only the byte count is compared, never the content. A same-sized file from a different
        // source is reused, and an empty file is reused when the size lookup also gives 0.
        val existingSize = targetFile.length()
        val incomingSize = getContentSize(context.contentResolver, uri)
        if (existingSize == incomingSize) return targetFile
    }

    // Buffered copy com flush explícito
    context.contentResolver.openInputStream(uri)?.use { input ->
        targetFile.outputStream().use { output ->
            val buffer = ByteArray(4096)
            var read: Int
            // Only `read` bytes are written because the last chunk may not fill the 4096-byte
            // buffer.
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        }
    }

    return targetFile
}

fun downloadToCache(
    uri: Uri,
    context: Context,
    type: Type,
    filename: String
): File {
    return cacheUriToFile(
        uri, context, true, type, filename
    )
}

fun File.toFileProviderUri(context: Context): Uri {
    val authority = getFileProviderAuthority(context)
    return FileProvider.getUriForFile(context, authority, this)
}

fun ViewGroup.filterChildViews(condition: (View) -> Boolean): List<View> {
    val views = mutableListOf<View>()
    for (i in 0 until childCount) {
        val element = getChildAt(i)
        if (condition(element)) {
            views.add(element)
        }
    }
    return views.toList()
}

/** Generalização para Int/Long/Float/Double que interpreta como half-size */
fun Number.halfValue(): Float {
    // For example, 5 gives 2.5f.
    return this.toFloat().div(2
    )
}

fun Int.invertColor(): Int {
    val r = Color.red(this)
    val g = Color.green(this)
    val b = Color.blue(this)
    // Color.rgb makes the result opaque, so alpha is dropped: 0x80FF0000 becomes 0xFF00FFFF.
    return Color.rgb(255 - r, 255 - g, 255 - b)
}

fun String.parseUri(): Uri = Uri.parse(this)

/**
 * canonicalName is null for anonymous and local classes.
 */
fun <T : Fragment> KClass<T>.getFragmentClassName(): String? {
    return java.canonicalName
}

/**
 * Uses the device's default zone at call time.
 */
fun Instant.formatDateTime(style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDateTime(style)
        .format(atZone(ZoneId.systemDefault()))

fun NetworkCapabilities.hasInternetCapability(): Boolean {
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * This expects the view's parent to be a direct child of a CoordinatorLayout. Otherwise it logs
 * and returns null.
 */
fun BottomSheetDialogFragment.findBottomSheetBehavior(view: View): BottomSheetBehavior<*>? {
    (view.parent as? View)?.let { parent ->
        (parent.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let { behavior ->
            if (behavior is BottomSheetBehavior<*>) {
                return behavior
            }
        }
    }
    Logger2.error("Can't find BottomSheetBehavior, please check if your View hierarchy is correct!")
    return null
}

fun Window.setLightStatusBar(lightStatusBar: Boolean) {
    decorView.systemUiVisibility = if (lightStatusBar) {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // Clearing with `and inv()` removes only the light-status-bar bit and keeps every other UI
        // flag.
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * With edge-to-edge on, the window's content is laid out behind the system bars.
 */
fun setEdgeToEdge(window: Window, enabled: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, !enabled)
}

fun DialogFragment.showDialogSafely(manager: FragmentManager, tag: String? = null) {
    // Showing after state is saved would throw, so the dialog is silently skipped instead.
    if (manager.isStateSaved) {
        Logger2.debug("Will not show $tag. Fragment has already saved state")
    } else {
        show(manager, tag)
    }
}

/**
 * Unset channels keep the receiver's value. For example, Color.RED.withArgbChannels(a = 128) gives
 * 0x80FF0000.
 */
fun Int.withArgbChannels(
    a: Int = Color.alpha(this),
    r: Int = Color.red(this),
    g: Int = Color.green(this),
    b: Int = Color.blue(this)
): Int {
    return Color.argb(a, r, g, b)
}

fun ImageView.cancelImageLoad() {
    Glide.with(context).clear(this)
}

fun copyUri(resolver: ContentResolver, destiny: Uri, origin: Uri) {
    // Abrir streams
    resolver.openInputStream(origin)?.use { input ->
        resolver.openOutputStream(destiny)?.use { output ->
            val buffer = ByteArray(4096)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        }
    }
}

fun ImageView.loadUriInto(uri: Uri) {
    loadImageInto(LoadRequest(uri, null, null))
}

/** API compacta e composicional */
fun ImageView.loadImageInto(
    uri: LoadRequest,
    thumbnailRequest: LoadRequest? = null,
    mode: ImageSize = ImageSize.Default
) {
    val builder = buildBitmapRequest(
        Glide.with(context), uri, thumbnailRequest, mode, false
    )
    loadWithRetry(builder, this, 3)
}

fun ImageView.loadUrlInto(
    url: String,
    fallback: String?,
    mode: ImageSize = ImageSize.Default
) {
    loadWithRetry(Glide.with(context).load(url).let {
        if (fallback != null) it.error(Glide.with(context).load(fallback)) else it
    }.apply {
        applyScaleType(this, mode)
    }, this, 3)
}

fun String.buildBoldPrefixHtml(prefix: String): Spanned {
    // Both strings are inserted as markup, so any tags in them take effect.
    val html = "<b>$prefix</b> $this"
    // FROM_HTML_MODE_COMPACT exists only from API 24 (N).
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
}

@Throws(JSONException::class)
fun String.parseJsonStringList(): List<String> {
    // Throws JSONException unless the whole string is a JSON array.
    val jsonArray = JSONArray(this)
    val result = mutableListOf<String>()
    for (i in 0 until jsonArray.length()) {
        result.add(jsonArray.getString(i))
    }
    return result
}

fun NordeBexItem.toPreviewItem(): GridItem {
    // A local copy takes precedence over the remote asset URL.
    val preview: String? = localUri?.toString() ?: assetURL
    return GridItem(
        url = preview,
        thumbnailUrl = thumbnailURL,
        isVideo = itemType == Type.VIDEO,
        state = ConnectionState.OK
    )
}

// ========= Helpers de estado =========

fun Throwable.toErrorState(): AuthState = when (this) {
    is AuthException -> this.state
    is UnknownHostException -> AuthState.Idle
    else -> AuthState.Error(this)
}
