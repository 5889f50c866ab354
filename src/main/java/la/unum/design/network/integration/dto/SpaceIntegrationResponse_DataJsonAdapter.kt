/*
 * Converts SpaceIntegrationResponse.Data to and from JSON with Moshi, mapping the JSON keys _id
 * and __v onto the Kotlin properties id and v. fromJson reads keys by index against options. It
 * requires _id and spaceId, while integration and __v may be null or absent. toJson writes all
 * four keys in a fixed order.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class SpaceIntegrationResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpaceIntegrationResponse.Data>() {

  private val options: JsonReader.Options = JsonReader.Options.of("_id", "integration",
      "spaceId", "__v")
  /**
   * One String adapter serves both _id and spaceId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")
  private val integrationAdapter: JsonAdapter<IntegrationDto> =
      moshi.adapter(IntegrationDto::class.java, emptySet(), "integration")
  /**
   * The boxed Integer type lets a JSON null for __v read as null instead of failing.
   */
  private val versionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "v")

  override fun fromJson(reader: JsonReader): SpaceIntegrationResponse.Data {
    reader.beginObject()
    var id: String? = null
    var integration: IntegrationDto? = null
    var spaceId: String? = null
    var version: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        1 -> {
          // No null check here, so a JSON null integration simply becomes null.
          integration = integrationAdapter.fromJson(reader)
        }
        2 -> {
          spaceId =
              stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("spaceId", "spaceId", reader)
        }
        3 -> {
          version = versionAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // _id and spaceId must have been read; for example, an object holding only spaceId fails on
    // id, reported under its JSON name _id.
    return SpaceIntegrationResponse.Data(
        id ?: throw Util.missingProperty("id", "_id", reader),
        integration,
        spaceId ?: throw Util.missingProperty("spaceId", "spaceId",
            reader),
        version
    )
  }

  override fun toJson(writer: JsonWriter, value: SpaceIntegrationResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    // Keys are written under their JSON names, so the output can be read back by fromJson.
    stringAdapter.toJson(writer, value.id)
    writer.name("integration")
    integrationAdapter.toJson(writer, value.integration)
    writer.name("spaceId")
    stringAdapter.toJson(writer, value.spaceId)
    writer.name("__v")
    versionAdapter.toJson(writer, value.v)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(57) {
        append("GeneratedJsonAdapter(").append("SpaceIntegrationResponse.Data").append(')')
      }
}
