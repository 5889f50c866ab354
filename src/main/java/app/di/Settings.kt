package app.di

/**
 * The settings the core component's URL and key providers read. The product's own values are not in this
 * tree: the URLs point at a local backend stand-in (the system property `design.backend.url`, which the
 * stand-in sets when it starts, else port 8080 on this machine), the keys are empty.
 */
object Settings {
    private val BACKEND: String = System.getProperty("design.backend.url", "http://localhost:8080/")
    @JvmField val API_BASE_URL = BACKEND
    @JvmField val INSTAGRAM_CALLBACK_URL = BACKEND + "instagram/callback"
    @JvmField val INSTAGRAM_GRAPH_URL = BACKEND + "instagram/"
    @JvmField val FACEBOOK_GRAPH_URL = BACKEND + "facebook/"
    @JvmField val ASSETS_API_URL = BACKEND + "assets/"
    const val API_KEY = ""
    const val CACHE_KEY = ""
}
