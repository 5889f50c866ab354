package app.media

// region Cursors
data class Cursors (
    val after: String?,
    val before: String?
)
// endregion
