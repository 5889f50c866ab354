/*
 * Request body holding a scheduled date as a string and the space, space item and integration ids.
 * groupId is nullable, and notifyBeforeMinutes and alertBeforeTypes are nullable with null
 * defaults.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PublishRequest(
  @Json(name = "groupId") val groupId: String?,
  @Json(name = "scheduledDate") val scheduledDate: String,
  @Json(name = "spaceId") val spaceId: String,
  @Json(name = "spaceItemId") val spaceItemId: String,
  @Json(name = "integrationId") val integrationId: String,
  @Json(name = "notifyBeforeMinutes") val notifyBeforeMinutes: Long? = null,
  @Json(name = "alertBeforeTypes") val alertBeforeTypes: List<String>? = null
)
