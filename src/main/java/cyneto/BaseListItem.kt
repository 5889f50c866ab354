/*
 * Base list item that stores a position and implements ListItem for subclasses.
 */
package cyneto

import app.ui.list.ListItem

abstract class BaseListItem(open val position: Int) : ListItem
