package app.media

// region Paging
data class Paging(
    val cursors: Cursors,
    val next: String?
)
// endregion
