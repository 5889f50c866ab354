/*
 * Models a response with a required list of nested Data entries and optional paging, where each
 * entry and its account object hold only optional ids. The nested Data is a different type from
 * the top-level Data class.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MidaRexIds(
    @Json(name = "data") val data: List<Data>,
    @Json(name = "paging") val paging: Paging?,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "id") val id: String?,
        @Json(name = "instagram_business_account") val instagramBusinessAccount: InstagramBusinessAccount?,
    ) {
        @JsonClass(generateAdapter = true)
        data class InstagramBusinessAccount(
            @Json(name = "id") val id: String?,
        )
    }
}
