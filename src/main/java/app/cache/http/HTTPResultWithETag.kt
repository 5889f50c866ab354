/*
 * Pairs an optional ETag with an optional HTTPResult.
 */
package app.cache.http

data class HTTPResultWithETag (
    val eTag: String?,
    val httpResult: HTTPResult?
)
