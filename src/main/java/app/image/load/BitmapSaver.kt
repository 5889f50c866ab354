/*
 * Compresses a bitmap to a JPEG in the app's private files directory, at quality 90 when compact
 * and 100 otherwise. It closes the stream even when compression fails and returns the File for the
 * saved name.
 */
package app.image.load

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class BitmapSaver(private val context: Context) {

    fun saveBitmap(
        bitmap: Bitmap,
        name: String,
        compact: Boolean
    ): File {
        val fileOutputStream = context.openFileOutput(name, Context.MODE_PRIVATE)
        try {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                if (compact) 90 else 100,
                fileOutputStream
            )
        } finally {
            fileOutputStream.close()
        }
        return File(context.filesDir, name)
    }
}
