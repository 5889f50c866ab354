/*
 * Rebuilds a cached HTTPResultWithETag from a JSON string stored in SharedPreferences under the
 * request path, and returns null when no entry exists for that path.
 */
package app.cache.http

import android.content.SharedPreferences
import org.json.JSONObject

class HttpCacheReader (private val prefs: SharedPreferences) {
    fun readEntry(path: String): HTTPResultWithETag? {
        val entry = prefs.getString(path, null)
        return entry?.let {
            val json = JSONObject(it)
            val eTag = json.getString("eTag")
            // The httpResult field is itself a JSON string, so it is parsed a second time; a
            // missing key makes getString throw JSONException.
            val httpResultJson = JSONObject(json.getString("httpResult"))
            val httpResult =
                HTTPResult(
                    httpResultJson.getInt("responseCode"),
                    httpResultJson.getString("payload")
                )
            return HTTPResultWithETag(eTag, httpResult)
        }
    }
}
