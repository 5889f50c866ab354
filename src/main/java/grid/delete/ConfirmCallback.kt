/*
 * A one-method callback that a parent fragment implements to receive the delete confirmation.
 */
package grid.delete

fun interface ConfirmCallback {

    fun onConfirm()

}
