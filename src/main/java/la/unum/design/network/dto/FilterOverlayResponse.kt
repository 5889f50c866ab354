/*
 * Holds one filter overlay as read from JSON. Every field is non-null, so its adapter throws if
 * any of the ten keys is absent or null. The keys "_id" and "__v" map to id and v.
 */
package la.unum.design.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FilterOverlayResponse(
  @Json(name = "intensity")
  public val intensity: Float,
  @Json(name = "blendingMode")
  public val blendingMode: String,
  @Json(name = "isPaywalled")
  public val isPaywalled: Boolean,
  @Json(name = "type")
  public val type: String,
  @Json(name = "createdDate")
  public val createdDate: String,
  @Json(name = "_id")
  public val id: String,
  @Json(name = "__v")
  public val v: Int,
  @Json(name = "anchorPoint")
  public val anchorPoint: String,
  @Json(name = "name")
  public val name: String,
  @Json(name = "overlayImageUrl")
  public val overlayImageUrl: String,
)
