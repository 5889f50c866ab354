/*
 * Single-method callback for a click on a list row; as a fun interface it can be given as a
 * lambda.
 */
package app.social.items

fun interface ItemClickListener {
    fun onItemClick()
}
