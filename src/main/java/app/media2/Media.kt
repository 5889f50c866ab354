/*
 * Value-equal record of a media item's URI, path, MIME type and size.
 */
package app.media2

import android.net.Uri

data class Media(val uri: Uri, val path: String, val mimeType: String, val size: Long)
