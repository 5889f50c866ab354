/*
 * Converts between a JSON object and PublishResponse.Data by walking its keys with a JsonReader
 * and passing each value to an adapter taken from the Moshi instance it is given. The nested
 * "data" object goes to the PublishData adapter, and one string adapter serves all four string
 * fields. The position of each key in the options table must stay in step with the numbered
 * branches in fromJson.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PublishResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishResponse.Data>() {
  /**
   * selectName returns a key's index in this list, so "data" is 0, "priority" is 4 and "type" is
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "_id", "name", "nextRunAt",
      "priority", "type")

  private val publishDataAdapter: JsonAdapter<PublishResponse.Data.PublishData?> =
      moshi.adapter(PublishResponse.Data.PublishData::class.java, emptySet(), "publishData")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null can become a null priority.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "priority")

  override fun toString(): String = "GeneratedJsonAdapter(PublishResponse.Data)"

  override fun fromJson(reader: JsonReader): PublishResponse.Data {
    var publishData: PublishResponse.Data.PublishData? = null
    var id: String? = null
    var name: String? = null
    var nextRunAt: String? = null
    var priority: Int? = null
    var type: String? = null
    reader.beginObject()
    // Example: {"_id":"a","priority":3,"x":1} sets id to "a" and priority to 3, skips "x" through
    // the -1 branch, and leaves the other four fields null; if a key repeats, its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publishData = publishDataAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> nextRunAt = stringAdapter.fromJson(reader)
        4 -> priority = integerAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublishResponse.Data(
        publishData = publishData,
        id = id,
        name = name,
        nextRunAt = nextRunAt,
        priority = priority,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: PublishResponse.Data?) {
    // Null is rejected here, so a caller that needs to write nullable values must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All six keys are written in a fixed order, whether or not a field is null.
    writer.name("data")
    publishDataAdapter.toJson(writer, value.publishData)
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("nextRunAt")
    stringAdapter.toJson(writer, value.nextRunAt)
    writer.name("priority")
    integerAdapter.toJson(writer, value.priority)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
