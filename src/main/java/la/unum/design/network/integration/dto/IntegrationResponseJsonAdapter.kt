/*
 * Converts IntegrationResponse to and from JSON with Moshi. fromJson collects the three keys in
 * any order and builds the response only if each one was present and non-null. No field has a
 * default, so no mask or reflection is needed. toJson writes code, data and status.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntegrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntegrationResponse>() {
  /**
   * Indices 0, 1 and 2 here pick the matching when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data",
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val dataAdapter: JsonAdapter<IntegrationDto> = moshi.adapter(IntegrationDto::class.java, emptySet(),
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IntegrationResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): IntegrationResponse {
    var code: Int? = null
    var data: IntegrationDto? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a key fails here with unexpectedNull, which is kept separate
          // from the key being absent.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty; for example,
    // {"code":200,"status":"ok"} fails on data.
    return IntegrationResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Rejects a null response; the fields themselves are non-null by type.
   */
  override fun toJson(writer: JsonWriter, value: IntegrationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
