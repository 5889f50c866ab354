/*
 * Callback for a tap on an entry of type AddItemType.
 */
package app.grid.addtospace

import add.factory.AddItemType

interface ItemClickListener {
    fun onItemClick(item: AddItemType)
}
