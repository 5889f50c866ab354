/*
 * Pairs a required Data list with optional Paging from JSON keys data and paging.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class MediaList(
    @Json(name = "data") val data: List<Data>,
    @Json(name = "paging") val paging: Paging?,
)
