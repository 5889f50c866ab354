/*
 * Callback that receives the collage option whose row was tapped.
 */
package collage.selection

interface CollageItemListener {
    fun onItemClick(item: CollageItem)
}
