/*
 * A one-method callback that a parent fragment implements to handle the delete sheet's cancel
 * button.
 */
package grid.delete

fun interface DismissCallback {

    fun onDismiss()

}
