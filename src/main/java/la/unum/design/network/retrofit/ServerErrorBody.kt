/*
 * Models a server error body with a required code and status, plus an optional data object whose
 * message and type may each be null.
 */
package la.unum.design.network.retrofit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
public data class ServerErrorBody(
  @Json(name = "code")
  public val code: Int,
  @Json(name = "data")
  public val `data`: Data?,
  @Json(name = "status")
  public val status: String,
) {
  @JsonClass(generateAdapter = true)
  public data class Data(
    @Json(name = "message")
    public val message: String?,
    @Json(name = "type")
    public val type: String?,
  )
}
