/*
 * Models an error body made of one required error object, which holds a numeric code, a trace id,
 * a message and a type, each mapped to its JSON key.
 */
package la.unum.design.network.retrofit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
public data class InstagramErrorResponse(
  @Json(name = "error")
  public val error: Error,
) {
  @JsonClass(generateAdapter = true)
  public data class Error(
    @Json(name = "code")
    public val code: Int,
    @Json(name = "fbtrace_id")
    public val fbtraceId: String,
    @Json(name = "message")
    public val message: String,
    @Json(name = "type")
    public val type: String,
  )
}
