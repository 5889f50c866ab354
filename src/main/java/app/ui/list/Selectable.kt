package app.ui.list

/**
 * Provides functionality to determine whether an item can be selected or not
 */
interface Selectable {
    fun isSelectable(): Boolean
}
