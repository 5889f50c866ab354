package app.network.uploading

/**
 * Where an uploaded file's bytes were sent, and the address it is served from afterwards.
 */
data class FilterNameBinding(
    val uploadUrl: String,
    val destinationUrl: String
)
