/*
 * Describes the JSON shape of a filter catalogue: a top-level list of named, coloured groups, each
 * holding filters with an id, a uri, a name, a paywall flag, a type and an optional anchor point.
 */
package la.unum.design.local.dto

import android.net.Uri
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersCollection(
    @Json(name = "filters") val filters: List<Filters>,
) {

    @JsonClass(generateAdapter = true)
    data class Filters(
        @Json(name = "collection") val collection: List<Filter>,
        @Json(name = "name") val name: String,
        @Json(name = "color") val color: Int,
    ) {
        @JsonClass(generateAdapter = true)
        class Filter(
            @Json(name = "id") val id: String,
            @Json(name = "uri") val uri: Uri,
            @Json(name = "name") val name: String,
            @Json(name = "isPaywalled") val isPaywalled: Boolean,
            @Json(name = "anchorPoint") val anchorPoint: AnchorPoint? = AnchorPoint.None,
            @Json(name = "type") val type: FilterType,
        ) {

            /**
             * Keep stops shrinking from renaming the constants, which matters because enum values
             * are matched by name.
             */
            @Keep
            enum class AnchorPoint {
                Center,
                CenterLeft,
                CenterRight,
                Top,
                TopLeft,
                TopRight,
                Bottom,
                BottomLeft,
                BottomRight,
                None,
            }

            @Keep
            enum class FilterType {
                Lookup,
                Overlay,
            }
        }
    }
}
