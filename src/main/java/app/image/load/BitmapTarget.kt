/*
 * BitmapReference.use calls clear() once its bitmap block has run.
 */
package app.image.load

interface BitmapTarget {
    fun clear()
}
