/*
 * Preference row for a space's Instagram integration. It passes its display fields up to
 * PreferenceItem.
 */
package cyneto

import la.unum.design.core.domain.entity.integration.Integration

data class InstagramSettingItem(
    val spaceId: String,
    val integration: Integration?,
    override val position: Int,
    override val title: String,
    override val subtitle: String? = integration?.name,
    override val warning: String?,
    override val action: String?,
    override val isLoading: Boolean,
    override val iconRes: Int,
    override val navigationTarget: Int,
) : PreferenceItem(
    position = position,
    title = title,
    subtitle = subtitle,
    warning = warning,
    action = action,
    isLoading = isLoading,
    iconRes = iconRes,
    navigationTarget = navigationTarget,
)
