/*
 * Holds an optional Cursors and an optional next string from the same-named JSON keys.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Paging(
    @Json(name = "cursors") val cursors: Cursors?,
    @Json(name = "next") val next: String?,
)
