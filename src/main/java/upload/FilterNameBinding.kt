package upload

/** Where an uploaded file went: the reserved upload URL and the URL it is served from. */
data class FilterNameBinding(
    val uploadUrl: String,
    val destinationUrl: String
)
