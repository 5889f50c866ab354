/*
 * Converts between a JSON object and PublishResponse.Data.PublishData, the payload under "data" in
 * the outer response. fromJson starts every field at null, matches each key to its slot through
 * the options table, and reads the value with the adapter for that type. toJson writes the eight
 * keys back in a fixed order. The options list and the numbered branches must change together, or
 * values land in the wrong field.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PublishResponse_Data_PublishDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishResponse.Data.PublishData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assetUrl", "caption", "groupId",
      "integrationIds", "notificationJobId", "scheduledBy", "thumbnailUrl", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assetUrl")

  /**
   * The parameterized List<String> type lets Moshi read "integrationIds" as a JSON array of
   * strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "integrationIds")

  /**
   * The Any adapter keeps notificationJobId in whatever shape the JSON gives, such as a string,
   * number, map or list.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "notificationJobId")

  override fun toString(): String =
      "GeneratedJsonAdapter(PublishResponse.Data.PublishData)"

  override fun fromJson(reader: JsonReader): PublishResponse.Data.PublishData {
    var assetUrl: String? = null
    var caption: String? = null
    var groupId: String? = null
    var integrationIds: List<String?>? = null
    var notificationJobId: Any? = null
    var scheduledBy: String? = null
    var thumbnailUrl: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, for example 3 for "integrationIds", or -1 for a key
      // that is not listed.
      when (reader.selectName(options)) {
        0 -> assetUrl = stringAdapter.fromJson(reader)
        1 -> caption = stringAdapter.fromJson(reader)
        2 -> groupId = stringAdapter.fromJson(reader)
        3 -> integrationIds = listOfStringAdapter.fromJson(reader)
        4 -> notificationJobId = anyAdapter.fromJson(reader)
        5 -> scheduledBy = stringAdapter.fromJson(reader)
        6 -> thumbnailUrl = stringAdapter.fromJson(reader)
        7 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A key missing from the input leaves its field null, because no field is checked as required.
    reader.endObject()
    return PublishResponse.Data.PublishData(
        assetUrl = assetUrl,
        caption = caption,
        groupId = groupId,
        integrationIds = integrationIds,
        notificationJobId = notificationJobId,
        scheduledBy = scheduledBy,
        thumbnailUrl = thumbnailUrl,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishResponse.Data.PublishData?) {
    // Passing null throws instead of writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetUrl")
    stringAdapter.toJson(writer, value.assetUrl)
    writer.name("caption")
    stringAdapter.toJson(writer, value.caption)
    writer.name("groupId")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("integrationIds")
    listOfStringAdapter.toJson(writer, value.integrationIds)
    writer.name("notificationJobId")
    anyAdapter.toJson(writer, value.notificationJobId)
    writer.name("scheduledBy")
    stringAdapter.toJson(writer, value.scheduledBy)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
