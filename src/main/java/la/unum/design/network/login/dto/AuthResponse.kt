package la.unum.design.network.login.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse
import java.util.Date

/**
 * The three properties override those of UnumApiResponse and are also passed to its constructor.
 * The JSON keys are "code", "data" and "status".
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    override val code: Int,
    override val data:Data,
    override val status: String
) : UnumApiResponse<AuthResponse.Data>(code, data, status) {

    /**
     * The non-null properties (authToken, createdDate, email, emailValidated, id, v) are the ones
     * the adapter requires. Every other key may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Data (
        @field:Json(name = "authToken")
        val authToken: String,
        @field:Json(name = "createdDate")
        val createdDate: Date,
        @field:Json(name = "drafts")
        val drafts: List<Draft?>?,
        @field:Json(name = "email")
        val email: String,
        @Json(name = "fullName")
        val fullName: String?,
        @Json(name = "avatarUrl")
        val avatarUrl: String?,
        @field:Json(name = "email_validated")
        val emailValidated: Boolean,
        @field:Json(name = "_id")
        val id: String,
        @field:Json(name = "isDraftEnabled")
        val isDraftEnabled: Boolean?,
        @field:Json(name = "isFreeUser")
        val isFreeUser: Boolean?,
        @field:Json(name = "__kind")
        val kind: String?,
        @field:Json(name = "liveGridEnabled")
        val liveGridEnabled: Boolean?,
        @field:Json(name = "notificationSettings")
        val notificationSettings: List<Any?>?,
        @field:Json(name = "numTiles")
        val numTiles: Int?,
        @field:Json(name = "optIn")
        val optIn: Boolean?,
        @field:Json(name = "password")
        val password: String?,
        @field:Json(name = "plan")
        val plan: String?,
        @field:Json(name = "sessions")
        val sessions: List<Session?>?,
        @field:Json(name = "subscription_status")
        val subscriptionStatus: String?,
        @field:Json(name = "UTCOffset")
        val uTCOffset: Int?,
        @field:Json(name = "__v")
        val v: Int
    ) {
        // Every field is nullable, and the drafts list may hold null entries. A sparse draft
        // object still parses.
        @JsonClass(generateAdapter = true)
        data class Draft  (
            @field:Json(name = "createdDate")
            val createdDate: Date?,
            @field:Json(name = "_id")
            val id: String?,
            @field:Json(name = "isDefault")
            val isDefault: Boolean?
        )

        // Like Draft, every field is optional, so a session with only "_id" is accepted.
        @JsonClass(generateAdapter = true)
        data class Session  (
            @field:Json(name = "createdDate")
            val createdDate: Date?,
            @field:Json(name = "_id")
            val id: String?,
            @field:Json(name = "lastActiveDate")
            val lastActiveDate: Date?,
            @field:Json(name = "type")
            val type: String?
        )
    }
}
