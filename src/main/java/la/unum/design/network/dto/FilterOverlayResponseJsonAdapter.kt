/*
 * Converts a JSON filter overlay object to and from FilterOverlayResponse through Moshi, with the
 * same read-then-build flow as the lookup adapter but ten keys and a float field. Four member
 * adapters come from the Moshi instance once, at construction, and are shared by fields of the
 * same type, so the string adapter serves seven fields. fromJson collects values into nullable
 * locals in whatever order the keys arrive and constructs the object after the closing brace is
 * read. toJson emits the keys in the order of the options table.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FilterOverlayResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FilterOverlayResponse>() {
  /**
   * Position in this list is the number selectName yields, so index 5 is "_id" and index 6 is
   * "__v"; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("intensity", "blendingMode",
      "isPaywalled", "type", "createdDate", "_id", "__v", "anchorPoint", "name",
      "overlayImageUrl")

  /**
   * Reads a JSON number as a Float, so both 1 and 0.75 are accepted for intensity.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "intensity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blendingMode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPaywalled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "v")

  /**
   * Unknown keys are skipped, and a repeated key keeps its last value. A key sent as null fails
   * immediately with unexpectedNull, which names both the property and the JSON key. A key that
   * never appears fails only after endObject.
   */
  public override fun fromJson(reader: JsonReader): FilterOverlayResponse {
    var intensity: Float? = null
    var blendingMode: String? = null
    var isPaywalled: Boolean? = null
    var type: String? = null
    var createdDate: String? = null
    var id: String? = null
    var v: Int? = null
    var anchorPoint: String? = null
    var name: String? = null
    var overlayImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipName and then skipValue drop an unrecognised key together with its value, however
          // deeply that value is nested.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          intensity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intensity",
              "intensity", reader)
        }
        1 -> {
          blendingMode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blendingMode", "blendingMode", reader)
        }
        2 -> {
          isPaywalled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPaywalled", "isPaywalled", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        4 -> {
          createdDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
              "createdDate", reader)
        }
        5 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        6 -> {
          v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "__v", reader)
        }
        7 -> {
          anchorPoint = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("anchorPoint", "anchorPoint", reader)
        }
        8 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        9 -> {
          overlayImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("overlayImageUrl", "overlayImageUrl", reader)
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in argument order, so a body lacking both intensity and name
    // reports intensity.
    return FilterOverlayResponse(
        intensity = intensity ?: throw Util.missingProperty("intensity", "intensity", reader),
        blendingMode = blendingMode ?: throw Util.missingProperty("blendingMode", "blendingMode",
            reader),
        isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "isPaywalled",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
            reader),
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        v = v ?: throw Util.missingProperty("v", "__v", reader),
        anchorPoint = anchorPoint ?: throw Util.missingProperty("anchorPoint", "anchorPoint",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        overlayImageUrl = overlayImageUrl ?: throw Util.missingProperty("overlayImageUrl",
            "overlayImageUrl", reader)
    )
  }

  /**
   * Writing null throws NullPointerException; callers that need JSON null wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: FilterOverlayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("intensity")
    floatAdapter.toJson(writer, value_.intensity)
    writer.name("blendingMode")
    stringAdapter.toJson(writer, value_.blendingMode)
    writer.name("isPaywalled")
    booleanAdapter.toJson(writer, value_.isPaywalled)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("createdDate")
    stringAdapter.toJson(writer, value_.createdDate)
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("__v")
    intAdapter.toJson(writer, value_.v)
    writer.name("anchorPoint")
    stringAdapter.toJson(writer, value_.anchorPoint)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("overlayImageUrl")
    stringAdapter.toJson(writer, value_.overlayImageUrl)
    writer.endObject()
  }

  /**
   * 40 is only the builder's starting capacity; it grows to fit the longer text.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FilterOverlayResponse").append(')') }
}
