/*
 * Turns a bitmap into an uploadable Media item. It saves the bitmap as a JPEG file, gets a
 * FileProvider URI for that file, and builds the item from the URI, an image/jpg type and the
 * file.
 */
package app.nordebex

import android.content.Context
import android.graphics.Bitmap
import app.flow.toFileProviderUri
import app.image.load.BitmapSaver
import app.media.upload.MediaUploadItemFactory
import app.media2.Media
import java.util.UUID

class BitmapUploader(
    private val imageStore: BitmapSaver,
    private val uploader: MediaUploadItemFactory,
    private val context: Context
) {

    fun uploadBitmap(bitmap: Bitmap): Media {
        // A random UUID gives each call its own file name.
        val fileName = "${UUID.randomUUID()}.jpg"
        val bitmapFile = imageStore.saveBitmap(bitmap, fileName, false)
        val uri = bitmapFile.toFileProviderUri(context)
        return uploader.createItem(uri, "image/jpg", bitmapFile)
    }
}
