/*
 * Holds the two URLs returned by a folder reservation; when parsed, both keys are required and
 * non-null.
 */
package la.unum.design.network.uploading.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ReserveFolderResponse(
    @Json(name = "destinationUrl")
    val destinationUrl: String,

    @Json(name = "uploadUrl")
    val uploadUrl: String
)
