/*
 * Describes a create-business-account event from a web view, which a Moshi-generated adapter
 * parses into a name and a nested team payload.
 */
package la.unum.design.root.business.webview.event

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CreateBusinessAccountWebViewEvent(
    override val name: String,
    override val payload: Payload
) : WebViewEvent<CreateBusinessAccountWebViewEvent.Payload>(
    name, payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "team") val team: Team?
    ) {
        /**
         * Team and its id are nullable, so JSON without "team" or "_id" still parses.
         */
        @JsonClass(generateAdapter = true)
        data class Team(
            @Json(name = "_id") val id: String?
        )
    }
}
