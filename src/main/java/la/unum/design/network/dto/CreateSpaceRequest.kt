/*
 * Request body for creating a space, serialized by CreateSpaceRequestJsonAdapter. The nested
 * StoryboardConfig and Layout describe an optional storyboard and its grid.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CreateSpaceRequest(
    /** Required title for the new space  */
    @Json(name = "title") val title: String,
    /** Optional group ID  */
    @Json(name = "groupId") val groupId: String? = null,
    /** Required space type  */
    @Json(name = "spaceType") val spaceType: String,
    /** Optional storyboard configuration  */
    @Json(name = "storyboardConfig") val storyboardConfig: StoryboardConfig? = null,
    @Json(name = "integratedPlatform") val integratedPlatform: String? = null,
) {

    /**
     * Its nullable fields default to null, so they may be absent from JSON, while the other five
     * are required.
     */
    @JsonClass(generateAdapter = true)
    data class StoryboardConfig(
        @Json(name = "description") val description: String,
        @Json(name = "iconURL") val iconUrl: String,
        @Json(name = "id") val id: String,
        @Json(name = "layout") val layout: Layout,
        @Json(name = "name") val name: String,
        @Json(name = "platform") val platform: String? = null,
        @Json(name = "showsFeed") val showsFeed: Boolean? = null,
        @Json(name = "supportedIntegrations") val supportedIntegrations: List<String>? = null
    ) {

        /**
         * The type does not fix how many numbers aspectRatio holds.
         */
        @JsonClass(generateAdapter = true)
        data class Layout(
            @Json(name = "aspectRatio") val aspectRatio: List<Int>,
            @Json(name = "columnCount") val columnCount: Int,
            @Json(name = "isGrid") val isGrid: Boolean
        )
    }
}
