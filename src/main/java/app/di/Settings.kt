package app.di

/**
 * The settings the core component's URL and key providers read. The product's own values are not in this
 * tree: the URLs point at a local backend stand-in, the keys are empty.
 */
object Settings {
    const val API_BASE_URL = "http://localhost:8080/"
    const val INSTAGRAM_CALLBACK_URL = "http://localhost:8080/instagram/callback"
    const val INSTAGRAM_GRAPH_URL = "http://localhost:8080/instagram/"
    const val FACEBOOK_GRAPH_URL = "http://localhost:8080/facebook/"
    const val ASSETS_API_URL = "http://localhost:8080/assets/"
    const val API_KEY = ""
    const val CACHE_KEY = ""
}
