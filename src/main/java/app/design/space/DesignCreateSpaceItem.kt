/*
 * Wraps a storyboard config as a list row keyed by the config id and drawn with the create-space
 * layout; isLoading marks a creation in progress.
 */
package app.design.space

import la.unum.design.R
import la.unum.design.core.domain.entity.space.StoryboardConfig
import app.ui.list.ListItem

data class DesignCreateSpaceItem(val original: StoryboardConfig, val isLoading: Boolean): ListItem {
    val name = original.name
    val iconUrl = original.iconUrl

    override val itemId: Any
        get() = original.id

    override val itemType: Int
        get() = R.layout.item_design_create_space
}
