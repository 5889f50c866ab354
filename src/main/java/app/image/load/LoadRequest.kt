/*
 * Holds a uri to load together with optional success and error callbacks.
 */
package app.image.load

import android.net.Uri

data class LoadRequest(
    val uri: Uri,
    val onLoaded: ((BitmapReference) -> Unit)? = null,
    val onError: ((Throwable) -> Boolean)? = null
)
