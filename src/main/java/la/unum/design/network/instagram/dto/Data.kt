/*
 * Holds one required string id, mapped by DataJsonAdapter.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @field:Json(name = "id") val id: String,
)
