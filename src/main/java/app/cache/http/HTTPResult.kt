/*
 * Holds an HTTP status code and body, and parses a null or blank body as an empty JSON object.
 */
package app.cache.http

import org.json.JSONObject

data class HTTPResult(
    val responseCode: Int,
    val payload: String?
) {
    val payloadJson = JSONObject(payload?.takeIf { it.isNotBlank() } ?: "{}");
}
