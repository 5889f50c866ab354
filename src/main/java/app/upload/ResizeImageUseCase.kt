/*
 * Re-encodes an image file by decoding it to a bitmap and saving it under a random UUID name with
 * the original extension, returning the saved file.
 */
package app.upload

import android.content.Context
import android.net.Uri
import app.image.load.BitmapSaver
import app.ui2.loadBitmap
import java.io.File
import java.util.UUID

class ResizeImageUseCase(private val imageSaver: BitmapSaver, private val context: Context) {

    suspend fun resizeImage(file: File): File {
        val imageUri = Uri.fromFile(file)
        return loadBitmap(context, imageUri, true).use {
            imageSaver.saveBitmap(it, "${UUID.randomUUID()}.${file.extension}", true)
        }
    }
}
