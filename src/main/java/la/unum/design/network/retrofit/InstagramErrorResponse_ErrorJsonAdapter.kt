/*
 * Reads and writes InstagramErrorResponse.Error as a flat JSON object with four required keys.
 * fromJson walks the object once, matching each key against the options table and storing values
 * in nullable locals, then builds the Error only after endObject. toJson writes the keys in a
 * fixed order.
 */
package la.unum.design.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InstagramErrorResponse_ErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstagramErrorResponse.Error>() {
  /**
   * The position in this list is what selectName returns, so 0 is code, 1 is fbtrace_id, 2 is
   * message and 3 is type; reordering the list would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "fbtrace_id", "message",
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  /**
   * One String adapter serves fbtraceId, message and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fbtraceId")

  public override fun fromJson(reader: JsonReader): InstagramErrorResponse.Error {
    var code: Int? = null
    var fbtraceId: String? = null
    var message: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the four keys throws unexpectedNull, which names both the Kotlin
        // property and the JSON key, for example fbtraceId and fbtrace_id.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> fbtraceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fbtraceId",
            "fbtrace_id", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four fields are required: any key still unset once the object ends throws
    // missingProperty, and a repeated key keeps its last value.
    return InstagramErrorResponse.Error(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        fbtraceId = fbtraceId ?: throw Util.missingProperty("fbtraceId", "fbtrace_id", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InstagramErrorResponse.Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("fbtrace_id")
    stringAdapter.toJson(writer, value.fbtraceId)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InstagramErrorResponse.Error").append(')')
    }
}
