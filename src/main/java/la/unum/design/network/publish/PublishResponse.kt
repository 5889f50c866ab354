/*
 * Models the JSON response to a publish request as nullable Kotlin classes: an outer Data object
 * with job fields such as id, name, priority and next run time, and a nested PublishData object
 * under the "data" key that holds the asset, caption and target integration ids.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class PublishResponse {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "data")
        val publishData: PublishData?,
        @Json(name = "_id")
        val id: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "nextRunAt")
        val nextRunAt: String?,
        @Json(name = "priority")
        val priority: Int?,
        @Json(name = "type")
        val type: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class PublishData(
            @Json(name = "assetUrl")
            val assetUrl: String?,
            @Json(name = "caption")
            val caption: String?,
            @Json(name = "groupId")
            val groupId: String?,
            @Json(name = "integrationIds")
            val integrationIds: List<String?>?,
            @Json(name = "notificationJobId")
            val notificationJobId: Any?,
            @Json(name = "scheduledBy")
            val scheduledBy: String?,
            @Json(name = "thumbnailUrl")
            val thumbnailUrl: String?,
            @Json(name = "type")
            val type: String?
        )
    }
}
