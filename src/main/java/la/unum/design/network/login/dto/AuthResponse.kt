/*
 * Defines the login response body: a top-level code, status and data object, where data holds the
 * account record with its token, profile, flags, drafts and sessions. Moshi reads and writes these
 * types through AuthResponseJsonAdapter and AuthResponse_DataJsonAdapter, which match each
 * property to the JSON key given in its b_2 annotation.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2
import la.unum.design.network.UnumApiResponse
import java.util.Date

/**
 * Hands code, data and status both to its own properties and to the UnumApiResponse constructor,
 * so code holding the base type sees the same values, with data typed as AuthResponse.Data.
 */
@JsonClass(generateAdapter = true)
data class AuthResponse(
    override val code: Int,
    override val data:Data,
    override val status: String
) : UnumApiResponse<AuthResponse.Data>(code, data, status) {

    /**
     * Only authToken, createdDate, email, emailValidated, id and v are non-null. Every other
     * property may be absent or null in the JSON and then stays null. Reading createdDate needs a
     * Date adapter registered on the Moshi instance, because Moshi has none of its own for
     * java.util.Date.
     */
    @JsonClass(generateAdapter = true)
    data class Data (
        @field:b_2(name = "authToken")
        val authToken: String,
        @field:b_2(name = "createdDate")
        val createdDate: Date,
        @field:b_2(name = "drafts")
        val drafts: List<Draft?>?,
        @field:b_2(name = "email")
        val email: String,
        @b_2(name = "fullName")
        val fullName: String?,
        @b_2(name = "avatarUrl")
        val avatarUrl: String?,
        @field:b_2(name = "email_validated")
        val emailValidated: Boolean,
        @field:b_2(name = "_id")
        val id: String,
        @field:b_2(name = "isDraftEnabled")
        val isDraftEnabled: Boolean?,
        @field:b_2(name = "isFreeUser")
        val isFreeUser: Boolean?,
        @field:b_2(name = "__kind")
        val kind: String?,
        @field:b_2(name = "liveGridEnabled")
        val liveGridEnabled: Boolean?,
        @field:b_2(name = "notificationSettings")
        val notificationSettings: List<Any?>?,
        @field:b_2(name = "numTiles")
        val numTiles: Int?,
        @field:b_2(name = "optIn")
        val optIn: Boolean?,
        @field:b_2(name = "password")
        val password: String?,
        @field:b_2(name = "plan")
        val plan: String?,
        @field:b_2(name = "sessions")
        val sessions: List<Session?>?,
        @field:b_2(name = "subscription_status")
        val subscriptionStatus: String?,
        @field:b_2(name = "UTCOffset")
        val uTCOffset: Int?,
        @field:b_2(name = "__v")
        val v: Int
    ) {
        // Every property is nullable, and the drafts list may also hold null entries, so a partial
        // draft still reads.
        @JsonClass(generateAdapter = true)
        data class Draft  (
            @field:b_2(name = "createdDate")
            val createdDate: Date?,
            @field:b_2(name = "_id")
            val id: String?,
            @field:b_2(name = "isDefault")
            val isDefault: Boolean?
        )

        // Every property is nullable, so a session entry that lacks some keys still reads without
        // error.
        @JsonClass(generateAdapter = true)
        data class Session  (
            @field:b_2(name = "createdDate")
            val createdDate: Date?,
            @field:b_2(name = "_id")
            val id: String?,
            @field:b_2(name = "lastActiveDate")
            val lastActiveDate: Date?,
            @field:b_2(name = "type")
            val type: String?
        )
    }
}
