/*
 * Maps a JSON envelope of integer code, status string and a data object onto Kotlin data classes
 * that Moshi reads through matching adapter classes such as ScheduleResponseJsonAdapter. The data
 * object holds a nullable cursor string and a list of result records. Each record nests a required
 * details object and an optional failure reason with its own payload. The @Json names, not the
 * property names, must match the server's keys, and several of them differ.
 */
package la.unum.design.network.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
data class ScheduleResponse(
    override val code: Int,
    override val data: Data,
    override val status: String
) : UnumApiResponse<ScheduleResponse.Data>(code, data, status) {

    /**
     * The result list defaults to empty when the "result" key is absent, so callers can iterate
     * without a null check; an explicit JSON null for it is still rejected by the adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "cursor")
        val nextCursor: String?,
        @Json(name = "result")
        val data: List<Result> = emptyList()
    ) {

        /**
         * Only data, id and nextRunAt are non-null, so a record cannot be built without them.
         * lastModifiedBy and lockedAt are typed Any?, which Moshi fills with whatever JSON value
         * appears, such as a map, list, string, number or boolean.
         */
        @JsonClass(generateAdapter = true)
        data class Result(
            @Json(name = "data")
            val data: Details,
            @Json(name = "failCount")
            val failCount: Int?,
            @Json(name = "failReason")
            val failReason: FailReason?,
            @Json(name = "failedAt")
            val failedAt: String?,
            @Json(name = "_id")
            val id: String,
            @Json(name = "lastFinishedAt")
            val lastFinishedAt: String?,
            @Json(name = "lastModifiedBy")
            val lastModifiedBy: Any?,
            @Json(name = "lastRunAt")
            val lastRunAt: String?,
            @Json(name = "lockedAt")
            val lockedAt: Any?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "nextRunAt")
            val nextRunAt: String,
            @Json(name = "priority")
            val priority: Int?,
            @Json(name = "type")
            val type: String?
        ) {
            /**
             * assetUrl, groupId and integrationIds are required; the caption and notify fields
             * stay null when the server leaves them out.
             */
            @JsonClass(generateAdapter = true)
            data class Details(
                @Json(name = "assetUrl")
                val assetUrl: String,
                @Json(name = "caption")
                val caption: String?,
                @Json(name = "groupId")
                val groupId: String,
                @Json(name = "integrationIds")
                val integrationIds: List<String>,
                @Json(name = "notificationJobId")
                val notificationJobId: String?,
                @Json(name = "notifyBefore")
                val notifyBefore: String?,
                @Json(name = "notifyOnError")
                val notifyOnError: String?,
                @Json(name = "notifyVia")
                val notifyVia: String?,
                @Json(name = "scheduledBy")
                val scheduledBy: String?,
                @Json(name = "type")
                val type: String?
            )

            @JsonClass(generateAdapter = true)
            data class FailReason(
                @Json(name = "payload")
                val payload: Payload?,
                @Json(name = "type")
                val type: String?
            ) {
                @JsonClass(generateAdapter = true)
                data class Payload(
                    @Json(name = "failedSubJobId")
                    val failedSubJobId: String?
                )
            }
        }
    }
}
