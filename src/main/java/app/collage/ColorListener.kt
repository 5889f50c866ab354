/*
 * Declares the callback a picker uses to report a chosen colour.
 */
package app.collage

interface ColorListener {
  fun onColorSelected(color: Int)
}
