/*
 * Holds a required id and username plus an optional media list; a missing or null media key leaves
 * mediaList null.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeResponse(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "media") val mediaList: MediaList?,
    @field:Json(name = "username") val username: String,
)
