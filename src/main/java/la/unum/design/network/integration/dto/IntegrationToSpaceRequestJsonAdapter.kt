/*
 * Converts IntegrationToSpaceRequest to and from a JSON object whose only key, integration, holds
 * integrationId. Other keys are skipped when reading.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntegrationToSpaceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntegrationToSpaceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("integration")

  /**
   * Non-null String adapter, because integrationId has no default and cannot be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "integrationId")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("IntegrationToSpaceRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): IntegrationToSpaceRequest {
    var integrationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for integration is rejected at once, and the error names both the property
          // and the JSON key.
          integrationId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("integrationId", "integration", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing integration key fails here, so a parsed request always has an id.
    return IntegrationToSpaceRequest(
        integrationId = integrationId ?: throw Util.missingProperty("integrationId", "integration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IntegrationToSpaceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON key differs from the property name, so writing uses integration and not
    // integrationId.
    writer.name("integration")
    stringAdapter.toJson(writer, value.integrationId)
    writer.endObject()
  }
}
