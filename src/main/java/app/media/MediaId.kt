package app.media

// region MediaId
data class MediaId(
    val id: String
)
// endregion
