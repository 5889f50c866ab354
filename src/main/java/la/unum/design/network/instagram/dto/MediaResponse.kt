/*
 * Carries one media item: id, mediaType, timestamp and username are required non-null strings,
 * while caption, product type, thumbnail, media URL and permalink may be null or missing.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MediaResponse(
    @Json(name = "caption") val caption : String?,
    @Json(name = "id") val id : String,
    @Json(name = "media_type") val mediaType : String,
    @Json(name = "media_product_type") val mediaProductType : String?,
    @Json(name = "thumbnail_url") val thumbnailUrl : String?,
    @Json(name = "media_url") val mediaUrl : String?,
    @Json(name = "permalink") val permalink : String?,
    @Json(name = "timestamp") val timestamp : String,
    @Json(name = "username") val username : String,
)
