/*
 * Mirrors a JSON document that holds a list of storyboard configurations under the key
 * storyboard_types_v3, each configuration with a nested layout.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * No property is nullable or has a default, so a missing list or any missing nested field makes
 * parsing fail, while an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
data class RemoteStoryboardConfigurations(
    @Json(name = "storyboard_types_v3")
    val configs: List<RemoteStoryboardConfig>
) {
    @JsonClass(generateAdapter = true)
    data class RemoteStoryboardConfig(
        @Json(name = "description")
        val description: String,
        @Json(name = "iconURL")
        val iconURL: String,
        @Json(name = "id")
        val id: String,
        @Json(name = "layout")
        val layout: Layout,
        @Json(name = "name")
        val name: String,
        @Json(name = "platform")
        val platform: String,
        @Json(name = "spaceType")
        val spaceType: String,
        @Json(name = "isAvailable")
        val isAvailable: Boolean,
        @Json(name = "showsFeed")
        val showsFeed: Boolean,
        @Json(name = "supportedIntegrations")
        val supportedIntegrations: List<String>
    ) {
        /**
         * aspectRatio is kept as a list of integers with no size check, so a list of any length
         * parses.
         */
        @JsonClass(generateAdapter = true)
        data class Layout(
            @Json(name = "aspectRatio")
            val aspectRatio: List<Int>,
            @Json(name = "columnCount")
            val columnCount: Int,
            @Json(name = "isGrid")
            val isGrid: Boolean
        )
    }
}
