/*
 * Preference row tied to a Space. It uses its own item layout and reports its position as a
 * non-null item id.
 */
package cyneto

import la.unum.design.R
import la.unum.design.core.domain.entity.space.Space

open class SpaceSettingItem(
    val space: Space,
    override val position: Int,
    override val title: String,
    override val iconRes: Int,
) : PreferenceItem(
    position = position,
    title = title,
    iconRes = iconRes,
) {
    override val itemType: Int = R.layout.item_space_setting
    override val itemId: Int = position
}
