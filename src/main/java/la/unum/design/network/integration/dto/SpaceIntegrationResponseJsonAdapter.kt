/*
 * Converts SpaceIntegrationResponse to and from JSON with Moshi. fromJson walks the object once,
 * matching each key against options by index and handing its value to the Int, Data or String
 * adapter. toJson writes the three keys back in a fixed order.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class SpaceIntegrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpaceIntegrationResponse>() {

  /**
   * The indices of these names map to the when branches in fromJson: 0 is code, 1 is data and 2 is
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")
  private val dataAdapter: JsonAdapter<SpaceIntegrationResponse.Data?> = moshi.adapter(
      SpaceIntegrationResponse.Data::class.java, emptySet(), "data")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): SpaceIntegrationResponse {
    reader.beginObject()
    var code: Int? = null
    var data: SpaceIntegrationResponse.Data? = null
    var status: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code fails at once instead of leaving code unset.
        0 -> {
          code =
              intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          // No null check here, so a null or absent data leaves data null without error.
          data = dataAdapter.fromJson(reader)
        }
        2 -> {
          status =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown keys are skipped, name and value together, so extra fields from the server do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // code and status must have appeared; for example {"status":"ok"} fails here on code.
    return SpaceIntegrationResponse(
        code ?: throw Util.missingProperty("code", "code", reader),
        data,
        status ?: throw Util.missingProperty("status", "status",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpaceIntegrationResponse?) {
    // Null values are rejected, so a caller that needs to write them must wrap this adapter in
    // nullSafe.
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

  override fun toString(): String =
      buildString(52) {
        append("GeneratedJsonAdapter(").append("SpaceIntegrationResponse").append(')')
      }
}
