/*
 * Reads and writes the JSON object for AuthResponse.Data.Draft, whose id property uses the key
 * "_id". fromJson reads names in any order and matches each one to an index in options. It then
 * sends the value to the date, string or boolean adapter, each fetched once from Moshi when the
 * adapter is built. toJson writes the three keys in a fixed order.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import java.util.Date

class AuthResponse_Data_DraftJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthResponse.Data.Draft>() {
  /**
   * The positions in this list are the indices that selectName returns, so the when branches in
   * fromJson must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "createdDate",
      "_id",
      "isDefault"
  )

  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDefault")

  override fun fromJson(reader: JsonReader): AuthResponse.Data.Draft {
    reader.beginObject()
    var createdDate: Date? = null
    var id: String? = null
    var isDefault: Boolean? = null
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. A key never seen leaves its variable null, and that
      // null goes to the constructor without any check.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> createdDate = dateAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> isDefault = booleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AuthResponse.Data.Draft(
        createdDate = createdDate,
        id = id,
        isDefault = isDefault
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthResponse.Data.Draft?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdDate")
    dateAdapter.toJson(writer, value_.createdDate)
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthResponse.Data.Draft)"
}
