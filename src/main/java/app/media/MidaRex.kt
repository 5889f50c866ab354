package app.media

// region MidaRex
data class MidaRex(
    val id: String,
    val mediaEntity: MediaListEntity,
    val username: String,
    val profilePictureUrl: String?
)
// endregion
