/*
 * Holds a filter lookup entry decoded by Moshi's generated adapter, which maps the JSON keys "_id"
 * and "__v" onto id and v; every property is non-null.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class FilterLookupResponse(
    @Json(name = "isPaywalled") val isPaywalled: Boolean,
    @Json(name = "type") val type: String,
    @Json(name = "createdDate") val createdDate: String,
    @Json(name = "_id") val id: String,
    @Json(name = "__v") val v: Int,
    @Json(name = "lookupImageUrl") val lookupImageUrl: String,
    @Json(name = "name") val name: String
)
