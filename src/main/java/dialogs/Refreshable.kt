/*
 * Marks anything that can be told to refresh with no arguments.
 */
package dialogs

interface Refreshable {
    fun refresh()
}
