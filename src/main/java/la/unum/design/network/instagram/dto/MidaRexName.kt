/*
 * Holds a required username and an optional profile picture URL, mapped by MidaRexNameJsonAdapter.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MidaRexName(
    @Json(name = "username") val username: String,
    @Json(name = "profile_picture_url") val profilePictureUrl: String?,
)
