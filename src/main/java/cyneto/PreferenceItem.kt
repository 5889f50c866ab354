/*
 * Generic settings row model with a title, an icon and optional subtitle, warning, action text and
 * navigation target, plus a loading flag.
 */
package cyneto

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import la.unum.design.R

open class PreferenceItem(
    override val position: Int,
    open val title: String,
    open val subtitle: String? = null,
    open val warning: String? = null,
    open val action: String? = null,
    open val isLoading: Boolean = false,
    @DrawableRes open val iconRes: Int,
    @IdRes open val navigationTarget: Int? = null,
) : BaseListItem(position) {
    /**
     * Subclasses share this layout as their view type unless they override it.
     */
    override val itemType: Int = R.layout.item_space_settings_preference

    // Read through the overridable getter, not the constructor parameter.
    override val itemId: Int? = this.position
}
