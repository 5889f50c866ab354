/*
 * Finds the on-device MediaStore entry that matches an item's asset URL by file name and returns
 * its content URI, or null. The item's type picks the video or image collection. The base file
 * name is taken from the URL and matched as a display-name prefix, newest first, and the first
 * row's id is appended to the collection URI.
 */
package app.media.upload

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.flow.parseUri
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import logging.Logger2

class MediaStoreUriFinder(
    val context: Context,
) {
    fun findLocalUri(item: NordeBexItem): Uri? {
        val assetURL = item.assetURL ?: return null
        // Takes the last path segment and drops its extension, e.g. "IMG_1.jpg" becomes "IMG_1"; a
        // name with no dot stays whole.
        val rawName = assetURL.parseUri()
            .lastPathSegment
            ?.substringAfterLast('/')
            ?.substringBeforeLast(".")
            ?: return null

        val contentResolver = context.contentResolver

        val isVideo = item.itemType == Type.VIDEO
        val uri = if (isVideo) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val errorMessage = if (isVideo) "Error occurred while finding video" else "Error occurred while finding photo"
        return try {
            // The prefix pattern means "IMG_1" also matches "IMG_10.jpg"; sorting by DATE_ADDED
            // descending makes the newest match the first row.
            val cursor = contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED),
                "${MediaStore.Images.Media.DISPLAY_NAME} LIKE ?",
                arrayOf("$rawName%"),
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
            )
            // A null cursor or an empty result gives null; use closes the cursor either way.
            cursor?.use {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                if (it.moveToFirst()) {
                    ContentUris.withAppendedId(uri, it.getLong(idIndex))
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.error(e, errorMessage)
            null
        }
    }
}
