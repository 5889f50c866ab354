/*
 * Describes an upgrade-business-account event from a web view; its payload holds only a nullable
 * team id, read from the JSON key "teamId".
 */
package la.unum.design.root.business.webview.event

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class UpgradeBusinessAccountWebViewEvent (
    override val name: String,
    override val payload: Payload
) : WebViewEvent<UpgradeBusinessAccountWebViewEvent.Payload>(
    name, payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "teamId") val teamId: String?
    )
}
