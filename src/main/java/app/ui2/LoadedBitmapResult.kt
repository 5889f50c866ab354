/*
 * Holds one load outcome: a bitmap or an error, marked as thumbnail or not. Every field defaults
 * to empty.
 */
package app.ui2

import app.image.load.BitmapReference

data class LoadedBitmapResult(
    val bitmap: BitmapReference? = null,
    val throwable: Throwable? = null,
    val isThumbnail: Boolean = false
)
