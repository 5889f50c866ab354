/*
 * Converts JSON objects to and from EmailsResponse.Data.Session, mapping the keys createdDate,
 * _id, lastActiveDate and type to string properties. Reading keeps only listed keys and builds the
 * Session after the object closes, while writing emits all four keys in a fixed order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailsResponse_Data_SessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailsResponse.Data.Session>() {
  /**
   * Positions 0 to 3 are what selectName returns and must stay in step with the branches in
   * fromJson; -1 means the name is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "_id",
      "lastActiveDate", "type")

  /**
   * One String adapter serves all four fields, because each of them is a string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdDate")

  override fun fromJson(reader: JsonReader): EmailsResponse.Data.Session {
    var createdDate: String? = null
    var id: String? = null
    var lastActiveDate: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> createdDate = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> lastActiveDate = stringAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailsResponse.Data.Session(
        createdDate = createdDate,
        id = id,
        lastActiveDate = lastActiveDate,
        type = type
    )
  }

  /**
   * Null input is rejected here, so writing a null Session needs the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value: EmailsResponse.Data.Session?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdDate")
    stringAdapter.toJson(writer, value.createdDate)
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("lastActiveDate")
    stringAdapter.toJson(writer, value.lastActiveDate)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EmailsResponse.Data.Session").append(')') }
}
