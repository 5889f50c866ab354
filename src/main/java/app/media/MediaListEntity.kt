package app.media

// region MediaListEntity
data class MediaListEntity(
    val data: List<MediaId>,
    val paging: Paging?
)
// endregion
