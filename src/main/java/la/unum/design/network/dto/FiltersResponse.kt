/*
 * Wraps a page of filter collections in the API's envelope of code, data and status, with T left
 * open for the filter item type. The envelope fields have no @Json names, so their JSON keys are
 * code, data and status. The nested collections carry "_id" and "__v" as id and v.
 */
package la.unum.design.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
public data class FiltersResponse<T>(
  override val code: Int,
  override val data: FiltersData<T>,
  override val status: String,
) : UnumApiResponse<FiltersResponse.FiltersData<T>>(code, data, status) {
  @JsonClass(generateAdapter = true)
  public data class FiltersData<T>(
    @Json(name = "total")
    public val total: Int,
    @Json(name = "filterCollections")
    public val filterCollections: List<FiltersCollection<T>>,
  ) {
    @JsonClass(generateAdapter = true)
    public data class FiltersCollection<T>(
      @Json(name = "filters")
      public val filters: List<T>,
      @Json(name = "color")
      public val color: String,
      @Json(name = "_id")
      public val id: String,
      @Json(name = "__v")
      public val v: Int,
      @Json(name = "createdDate")
      public val createdDate: String,
      @Json(name = "name")
      public val name: String,
      @Json(name = "type")
      public val type: String,
    )
  }
}
