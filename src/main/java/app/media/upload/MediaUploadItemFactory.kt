/*
 * Turns a content URI into a Media record backed by a cached file copy. createFromUri looks up the
 * MIME type through the resolver context held by mediaTypeResolver, falling back to "text/plain".
 * It then copies the content with cacheUriToFile and hands off to createItem. createItem tries to
 * keep read access to the source URI and describes the copy by its file URI, path, type and size.
 */
package app.media.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.flow.cacheUriToFile
import app.media2.Media
import app.media2.typeOf
import app.media2.toSpaceType
import app.media3.ContextHolder
import logging.Logger2
import timber.log.Timber
import java.io.File
import java.util.UUID

class MediaUploadItemFactory(val context: Context, val mediaTypeResolver: ContextHolder) {

    fun createFromUri(uri: Uri): Media {
        val resolverContext = mediaTypeResolver.context
        val resolver = resolverContext.contentResolver
        val mimeType = resolver?.getType(uri) ?: "text/plain"
        val type = typeOf(mimeType).toSpaceType()
        // A fresh random id is passed to cacheUriToFile for every call.
        val id = UUID.randomUUID().toString()
        val file = cacheUriToFile(uri, context, false, type, id)
        return createItem(uri, mimeType, file)
    }

    fun createItem(uri: Uri, mimeType: String, file: File): Media {
        // Failing to take a persistable grant is only logged as a warning; the Media is still
        // built.
        val grantResult = runCatching {
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }
        grantResult.onSuccess { Logger2.info("Successfully granted read permission for $context") }
        grantResult.onFailure { Timber.w(it, "Failed to grant read permission for $context") }

        val fileUri = runCatching { Uri.fromFile(file) }
        fileUri.onFailure(Logger2::logError)

        // If Uri.fromFile throws, the original content URI is used instead; size comes from the
        // cached file, and File.length gives 0 when that file is absent.
        return Media(
            uri = fileUri.getOrNull() ?: uri,
            path = file.absolutePath,
            mimeType = mimeType,
            size = file.length(),
        )
    }


}
