/*
 * One selectable space row built from a StoryboardConfig, with that config kept as original.
 */
package spaces

import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.space.StoryboardConfig

data class SpaceItem(
    val name: String,
    val description: String,
    val iconURL: String,
    val isSelected: Boolean,
    val original: StoryboardConfig,
) : ListItem {

    /**
     * Rows are identified by name, so two configs with the same name share an item id.
     */
    override val itemId: Any
        get() = name

    override val itemType: Int
        get() = R.layout.item_create_space

}
