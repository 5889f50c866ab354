/*
 * Holds the JSON body for a folder reservation: mimeType travels under the key "type", and albumId
 * is optional, defaulting to null when omitted.
 */
package la.unum.design.network.uploading.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ReserveFolderRequest(
    @Json(name = "type")
    val mimeType: String,

    @Json(name = "size")
    val size: Long,

    @Json(name = "spaceId")
    val spaceId: String,

    @Json(name = "spaceItemId")
    val spaceItemId: String,

    @Json(name = "albumId")
    val albumId: String? = null
)
