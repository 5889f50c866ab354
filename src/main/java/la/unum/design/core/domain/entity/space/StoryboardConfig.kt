/*
 * Describes a selectable space template: its identity, display text, icon and layout. Space type,
 * availability, platform and feed flag stay null when unset, and supported integrations default to
 * empty.
 */
package la.unum.design.core.domain.entity.space

import androidx.annotation.Keep
import layout.SpaceLayout
import la.unum.design.core.domain.entity.integration.IntegrationType

@Keep
data class StoryboardConfig(
    val id: String,
    val name: String,
    val description: String,
    val iconUrl: String,
    val layout: SpaceLayout,
    val spaceType: Space.Type? = null,
    val isAvailable: Boolean? = null,
    val platform: Platform? = null,
    val showsFeed: Boolean? = null,
    val supportedIntegrations: List<IntegrationType> = emptyList()
)
