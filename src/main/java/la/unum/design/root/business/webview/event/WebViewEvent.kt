/*
 * Generic base that pairs an event name with a typed payload, read from the JSON keys "name" and
 * "payload".
 */
package la.unum.design.root.business.webview.event

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
open class WebViewEvent<T>(
    @Json(name = "name") open val name: String,
    @Json(name = "payload") open val payload: T
)
