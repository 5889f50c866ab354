/*
 * Maps AuthResponse.Data.Session to and from a JSON object with the keys createdDate, _id,
 * lastActiveDate and type. One date adapter serves both date fields and one string adapter serves
 * both string fields; each is fetched once from Moshi. fromJson accepts keys in any order and
 * skips unknown ones, while toJson always writes all four keys in the order of options.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import java.util.Date

class AuthResponse_Data_SessionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthResponse.Data.Session>() {
  /**
   * Order matters here: selectName returns 0 for createdDate up to 3 for type, matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "createdDate",
      "_id",
      "lastActiveDate",
      "type"
  )

  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): AuthResponse.Data.Session {
    reader.beginObject()
    var createdDate: Date? = null
    var id: String? = null
    var lastActiveDate: Date? = null
    var type: String? = null
    while (reader.hasNext()) {
      // No field is required. An absent key leaves its variable null and a repeated key keeps the
      // last value read. None of these is checked before the constructor call.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> createdDate = dateAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> lastActiveDate = dateAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AuthResponse.Data.Session(
        createdDate = createdDate,
        id = id,
        lastActiveDate = lastActiveDate,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthResponse.Data.Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdDate")
    dateAdapter.toJson(writer, value_.createdDate)
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lastActiveDate")
    dateAdapter.toJson(writer, value_.lastActiveDate)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthResponse.Data.Session)"
}
