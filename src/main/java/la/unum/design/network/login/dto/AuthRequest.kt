/*
 * Login credentials sent as JSON, where type defaults to android when it is not given.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class AuthRequest(
    @field:Json(name = "email") val email: String,
    @field:Json(name = "password") val password: String,
    @field:Json(name = "type") val type: String = "android"
)
