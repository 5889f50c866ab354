/*
 * Supplies space and publishing configuration from Firebase Remote Config through
 * SpaceConfigSource. Construction registers XML defaults and starts a single fetch-and-activate.
 * syncState turns true when that attempt finishes, and loadConfig suspends until then. Flags and
 * string lists are read again on every access; a failed read is logged and replaced by true or an
 * empty list. Storyboard and auto-publish configurations are parsed from JSON with Moshi once, on
 * first access, and then cached, so reading them before loadConfig returns keeps whatever values
 * were active at that moment.
 */
package app.remoteconfig

import app.account.repository.SpaceConfigSource
import app.flow.parseJsonStringList
import app.publish.AutoPublishConfig as PublishingConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Platform
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.StoryboardConfig
import la.unum.design.repository.firebase.AutoPublishConfig
import la.unum.design.repository.firebase.RemoteStoryboardConfigurations
import layout.SpaceLayout
import logging.Logger2
import org.json.JSONObject

class FirebaseRemoteConfigRepository(
    private val moshi: Moshi
) : SpaceConfigSource {

    /**
     * Returns an empty list, not an error, when the value is missing or is not a JSON string list.
     */
    override fun getStoryboardNames(): List<String> =
        getStringList(PREMIUM_OVERLAY_IDS)

    override fun getAllowedNames(): List<String> =
        getStringList(PREMIUM_PRESET_IDS)

    /**
     * Each flag getter falls back to true when reading the key throws.
     */
    override val isLooping: Boolean
        get() = getBooleanOrDefault(IS_LOOPING_FLAG)

    override val isTransitionEnabled: Boolean
        get() = getBooleanOrDefault(IN_APP_REVIEW_ENABLED_FLAG)

    override val isAutoPlay: Boolean
        get() = getBooleanOrDefault(IS_AUTO_PLAY_FLAG)

    override val isMuted: Boolean
        get() = getBooleanOrDefault(IS_MUTED_FLAG)

    override val isShuffled: Boolean
        get() = getBooleanOrDefault(IS_SHUFFLED_FLAG)

    /**
     * Only InstagramBasic and InstagramBusiness can ever be keys of autoPublishConfigs, so any
     * other type, or a type whose entry failed to parse, throws IllegalStateException here.
     */
    override fun getIntegrationLayout(integrationType: IntegrationType): PublishingConfig =
        autoPublishConfigs[integrationType]
            ?: error("No config could be found for provided integration $integrationType")

    override fun getStoryboardConfigs(): List<StoryboardConfig> =
        storyboardConfigs

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getStoryboardConfigs() override above.
     */
    @get:JvmName("storyboardConfigsValue")
    private val storyboardConfigs:
            List<StoryboardConfig> by lazy {
        // The raw value is wrapped as the only field of an object keyed by CAROUSEL_TYPES so that
        // it matches the shape of RemoteStoryboardConfigurations; read and parse failures become
        // an empty list.
        runCatching {
            Firebase.remoteConfig.getString(CAROUSEL_TYPES).let {
                moshi.adapter(RemoteStoryboardConfigurations::class.java)
                    .fromJson("""{"$CAROUSEL_TYPES": $it}""")
            }
        }.also {
            // The mapping below runs outside runCatching, so an unknown space type, an unknown
            // Platform name or an empty aspectRatio list throws out of the lazy initializer, and
            // the next access tries again.
            if (it.isFailure) {
                Logger2.log("Failed to read $CAROUSEL_TYPES")
            }
        }
            .getOrNull()?.configs.orEmpty().map { config ->
                StoryboardConfig(
                    id = config.id,
                    name = config.name,
                    description = config.description,
                    iconUrl = config.iconURL,
                    layout = config.layout.let { layout ->
                        SpaceLayout(
                            aspectRatio = "${layout.aspectRatio.first()}:${layout.aspectRatio.last()}",
                            columnCount = layout.columnCount,
                            isGrid = layout.isGrid
                        )
                    },
                    spaceType = when (config.spaceType) {
                        "Storyboard" -> Space.Type.Storyboard
                        "InstagramStory" -> Space.Type.Story
                        "InstagramGrid" -> Space.Type.Grid
                        else -> error("Unknown space type")
                    },
                    isAvailable = config.isAvailable,
                    platform = Platform.valueOf(config.platform),
                    showsFeed = config.showsFeed,
                    supportedIntegrations = config.supportedIntegrations.mapNotNull {
                            // Integration names other than the two known Instagram keys map to
                            // null and are dropped.
                            toIntegrationType(
                                it
                            )
                        })
            }
    }

    /**
     * Five keys are tried, but toIntegrationType recognises only two, so the other three always
     * end up as null and are left out of the map.
     */
    private val autoPublishConfigs:
            Map<IntegrationType, PublishingConfig> by lazy {
        // JSONObject throws on a top-level value that is not valid JSON. This happens outside
        // runCatching, so the whole initializer fails.
        Firebase.remoteConfig.getString(AUTO_PUBLISH_CONFIG)
            .let(::JSONObject)
            .let { configJson ->
                listOf(
                    BASIC_DISPLAY, BUSINESS,
                    FACEBOOK, PERSONAL, LINKEDIN
                )
                    .mapNotNull { integrationName ->
                        runCatching {
                            // Each entry is itself a JSON string. A missing key or bad JSON
                            // becomes null through runCatching and only that integration is
                            // skipped. File types lose a leading dot, for example ".jpg" becomes
                            // "jpg".
                            configJson.getString(integrationName)
                                .let { jsonString ->
                                    moshi.adapter(AutoPublishConfig::class.java)
                                        .fromJson(jsonString)
                                        ?.let { parsedConfig ->
                                            toIntegrationType(integrationName)
                                                ?.let { integrationType ->
                                                    integrationType to parsedConfig
                                                }
                                        }
                                }
                        }.getOrNull()
                    }
                    .toMap()
                    .mapValues { config ->
                        PublishingConfig(
                            allowedImageFileTypes = config.value.allowedImageFileTypes
                                .map { it.removePrefix(".") },
                            isSupported = config.value.isSupported,
                            maxAspectRatio = config.value.maxAspectRatio.parseAspectRatio(),
                            maxContentLength = config.value.maxContentLength,
                            maxHashtags = config.value.maxHashtags,
                            maxMediaCount = config.value.maxMediaCount,
                            maxMediaFileSizeInMb = config.value.maxMediaFileSizeInMb,
                            maxMentions = config.value.maxMentions,
                            maxVideoLength = config.value.maxVideoLength,
                            minAspectRatio = config.value.minAspectRatio.parseAspectRatio(),
                            minMediaCount = config.value.minMediaCount,
                            minVideoLength = config.value.minVideoLength
                        )
                    }
            }
    }

    /**
     * Stays false until the first fetch attempt completes and is never set back, so later
     * loadConfig calls return at once.
     */
    val syncState = MutableStateFlow(false)

    init {
        Firebase.remoteConfig.apply {
            // The empty settings block applies the library's default fetch settings.
            setConfigSettingsAsync(
                remoteConfigSettings {
                }
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
            // Defaults are registered before fetching, so getters return the XML defaults until
            // activation. The first fetch attempt sets syncState when it completes, whether it
            // succeeds or fails, so loadConfig can fall back to the defaults.
            fetchAndActivate()
                .addOnFailureListener(FirebaseCrashlytics.getInstance()::recordException)
                .addOnCompleteListener { syncState.update { true } }
                .addOnSuccessListener {
                    // Runs only after a successful fetch, so the user property reflects the
                    // activated value and not the XML default.
                    FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                        .setUserProperty("revenue_cat_enabled",
                            getBoolean(UserPropertySyncController.REVENUE_CAT_ENABLED).toString())
                }
        }
    }

    /**
     * Returns this same instance, so callers read every value through the getters above.
     */
    override suspend fun loadConfig(): SpaceConfigSource {
        // Suspends until the first fetch attempt has completed
        syncState.filter { it }.first()
        return this
    }

    /**
     * The parsed sequence is copied into a list inside runCatching, so a parse error is caught
     * here and cannot surface later.
     */
    fun getStringList(key: String) = runCatching {
        Firebase.remoteConfig.getString(key).parseJsonStringList()
        .toList()
    }
        .also { if (it.isFailure) Logger2.logMessage("Failed to read $key") }
        .getOrNull().orEmpty()

    /**
     * The getBoolean call is wrapped so that an exception yields the default (true unless a caller
     * passes another value) instead of propagating.
     */
    fun getBooleanOrDefault(
        key: String,
        default: Boolean = true
    ) = runCatching {
        Firebase.remoteConfig.getBoolean(key)
    }
        .also { if (it.isFailure) Logger2.logMessage("Failed to read $key") }
        .getOrNull() ?: default

    /**
     * Returns null for every name other than the basic-display and business keys.
     */
    private fun toIntegrationType(integrationString: String) =
        when (integrationString) {
            BASIC_DISPLAY -> IntegrationType.InstagramBasic
            BUSINESS -> IntegrationType.InstagramBusiness
            else -> null
        }

    /**
     * Splits on "/", so "4/5" gives AspectRatio(4f, 5f). A value with no slash uses the same
     * number twice, so "1" gives (1f, 1f). Text that is not a number throws NumberFormatException,
     * which nothing in the mapValues call catches.
     */
    private fun String.parseAspectRatio():
            PublishingConfig.AspectRatio {
        split("/")
            .also {
                // This return leaves parseAspectRatio itself from inside the inline also block.
                return PublishingConfig.AspectRatio(
                    it.first().toFloat(),
                    it.last().toFloat())
            }
    }

    /**
     * Remote Config keys. The property names do not always match the key strings, so the strings
     * themselves decide which values are read.
     */
    companion object {

        private const val IN_APP_REVIEW_ENABLED_FLAG = "in_app_review_enabled"
        private const val IS_AUTO_PLAY_FLAG = "show_igtv_reels_new_badge"
        private const val IS_LOOPING_FLAG = "show_collage_new_badge"
        private const val IS_MUTED_FLAG = "show_paywall_after_grid_limit_reached"
        private const val IS_SHUFFLED_FLAG = "revenue_cat_enabled"
        private const val PREMIUM_OVERLAY_IDS = "editor_premium_overlay_ids"
        private const val PREMIUM_PRESET_IDS = "editor_premium_preset_ids"
        private const val CAROUSEL_TYPES = "storyboard_types_v3"
        private const val AUTO_PUBLISH_CONFIG = "auto_publish_config"
        private const val BASIC_DISPLAY = "instagram:basic_display"
        private const val BUSINESS = "instagram:business"
        private const val FACEBOOK = "facebook:page"
        private const val PERSONAL = "facebook:personal"
        private const val LINKEDIN = "linkedin"
    }
}
