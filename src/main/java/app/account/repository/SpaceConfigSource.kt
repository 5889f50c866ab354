package app.account.repository

import app.publish.AutoPublishConfig
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.StoryboardConfig

interface SpaceConfigSource {
    fun getSupportedIntegrations(): List<String>
    fun getSupportedFormats(): List<String>

    fun isAutoPublishEnabled(): Boolean
    fun isStoryboardEnabled(): Boolean
    fun isSchedulingEnabled(): Boolean
    fun isCarouselEnabled(): Boolean
    fun isAlbumEnabled(): Boolean

    /**
     * The return type is SpaceConfigSource, which lets callers chain onto the loaded instance.
     */
    suspend fun load(): SpaceConfigSource

    /**
     * Auto-publish settings are looked up per IntegrationType.
     */
    fun getAutoPublishConfig(integrationType: IntegrationType): AutoPublishConfig

    fun getStoryboardConfigs(): List<StoryboardConfig>
}
