/*
 * Holds the after and before paging cursors as required strings, which CursorsJsonAdapter reads
 * and writes.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cursors(
    @field:Json(name = "after") val after: String,
    @field:Json(name = "before") val before: String,
)
