/*
 * Receives the result of loading a preview: success, or the error that caused the failure.
 */
package app.grid.item2

interface PreviewLoadListener {
  fun onLoaded()
  fun onError(throwable: Throwable)
}
