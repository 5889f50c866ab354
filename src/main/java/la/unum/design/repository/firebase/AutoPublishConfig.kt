/*
 * Holds auto-publish limits read from JSON with snake_case keys, which the @Json names map onto
 * camelCase properties; both aspect ratios stay as unparsed strings.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * generateAdapter = true pairs this class with AutoPublishConfigJsonAdapter, and because no
 * property is nullable or has a default, each key must be present and non-null in the input.
 */
@JsonClass(generateAdapter = true)
data class AutoPublishConfig(
    @Json(name = "allowed_image_file_types")
    val allowedImageFileTypes: List<String>,
    @Json(name = "is_supported")
    val isSupported: Boolean,
    @Json(name = "max_aspect_ratio")
    val maxAspectRatio: String,
    @Json(name = "max_content_length")
    val maxContentLength: Int,
    @Json(name = "max_hashtags")
    val maxHashtags: Int,
    @Json(name = "max_media_count")
    val maxMediaCount: Int,
    @Json(name = "max_media_file_size_in_mb")
    val maxMediaFileSizeInMb: Int,
    @Json(name = "max_mentions")
    val maxMentions: Int,
    @Json(name = "max_video_length")
    val maxVideoLength: Int,
    @Json(name = "min_aspect_ratio")
    val minAspectRatio: String,
    @Json(name = "min_media_count")
    val minMediaCount: Int,
    @Json(name = "min_video_length")
    val minVideoLength: Int
)
