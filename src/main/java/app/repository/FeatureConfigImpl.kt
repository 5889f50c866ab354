/*
 * Exposes feature flags and lists by delegating every member to the wrapped
 * FirebaseRemoteConfigRepository, reading each boolean or string list under a fixed key. Nothing
 * is cached here, so each property access or call asks the repository again.
 */
package app.repository

import app.account.repository.SpaceConfigSource
import app.publish.AutoPublishConfig
import app.remoteconfig.FirebaseRemoteConfigRepository
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.StoryboardConfig

class FeatureConfigImpl(
    private val repository: FirebaseRemoteConfigRepository
) : SpaceConfigSource {

    /**
     * The key looked up is the literal below, not one derived from the property name, so renaming
     * a property leaves the remote key unchanged.
     */
    override val isTransitionEnabled: Boolean
        get() = repository.getBooleanOrDefault("in_app_review_enabled")

    /**
     * Returns whatever source the repository's load produces, which may be a different object from
     * this instance.
     */
    override suspend fun loadConfig(): SpaceConfigSource = repository.loadConfig()

    override fun getAllowedNames(): List<String> = repository.getStringList("editor_premium_preset_ids")

    override fun getStoryboardNames(): List<String> = repository.getStringList("editor_premium_overlay_ids")

    override val isMuted: Boolean
        get() = repository.getBooleanOrDefault("show_paywall_after_grid_limit_reached")

    override val isLooping: Boolean
        get() = repository.getBooleanOrDefault("show_collage_new_badge")

    override val isAutoPlay: Boolean
        get() = repository.getBooleanOrDefault("show_igtv_reels_new_badge")

    override val isShuffled: Boolean
        get() = repository.getBooleanOrDefault("revenue_cat_enabled")

    /**
     * Delegates per integration type with no fallback added here.
     */
    override fun getIntegrationLayout(integrationType: IntegrationType): AutoPublishConfig =
        repository.getIntegrationLayout(integrationType)

    override fun getStoryboardConfigs(): List<StoryboardConfig> = repository.getStoryboardConfigs()
}
