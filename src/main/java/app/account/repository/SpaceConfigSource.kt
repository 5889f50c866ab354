/*
 * Describes space configuration: name lists, playback flags, publish layouts per integration type,
 * and storyboard configs.
 */
package app.account.repository

import app.publish.AutoPublishConfig
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.StoryboardConfig

interface SpaceConfigSource {
    fun getStoryboardNames(): List<String>
    fun getAllowedNames(): List<String>

    val isLooping: Boolean
    val isTransitionEnabled: Boolean
    val isAutoPlay: Boolean
    val isMuted: Boolean
    val isShuffled: Boolean

    /**
     * Suspends and returns a SpaceConfigSource, so callers read the properties from the returned
     * result.
     */
    suspend fun loadConfig(): SpaceConfigSource

    fun getIntegrationLayout(integrationType: IntegrationType): AutoPublishConfig

    fun getStoryboardConfigs(): List<StoryboardConfig>
}
