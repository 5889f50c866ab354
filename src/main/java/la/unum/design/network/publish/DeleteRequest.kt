/*
 * Request body naming the item to delete: groupId may be null, while spaceId and itemId are
 * required.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class DeleteRequest(
  @Json(name = "groupId") val groupId: String?,
  @Json(name = "spaceId") val spaceId: String,
  @Json(name = "itemId") val itemId: String
)
