/*
 * Two no-argument callbacks for an item's primary and secondary actions.
 */
package app.grid

interface SpaceItemActions {

    fun onPrimaryAction()

    fun onSecondaryAction()
}
