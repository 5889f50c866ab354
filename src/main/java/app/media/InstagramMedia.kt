/*
 * One media item, with previewUrl choosing the image to show.
 */
package app.media

// region InstagramMedia
data class InstagramMedia(
    val caption: String?,
    val id: String,
    val mediaType: MediaType,
    val mediaUrl: String?,
    val thumbnailUrl: String?,
    val permalink: String?,
    val timestamp: String,
    val username: String
) {

    enum class MediaType {
        Image,
        Video,
        Album,
        IGTV;
    }

    /**
     * Prefers thumbnailUrl, else mediaUrl; null only when both are null.
     */
    val previewUrl: String? = thumbnailUrl ?: mediaUrl
}
// endregion
