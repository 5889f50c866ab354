/*
 * Reads and writes ServerErrorBody.Data, a JSON object with optional message and type strings.
 * fromJson matches keys by their index in options, skips any others and builds Data from whatever
 * it found, while toJson writes both keys whether or not they are null.
 */
package la.unum.design.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ServerErrorBody_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerErrorBody.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

  /**
   * Typed String? so that one adapter can return and accept null for both fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): ServerErrorBody.Data {
    var message: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required: an empty object {} yields Data(null, null), and a key given twice
    // keeps its last value.
    return ServerErrorBody.Data(
        message = message,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServerErrorBody.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ServerErrorBody.Data").append(')')
    }
}
