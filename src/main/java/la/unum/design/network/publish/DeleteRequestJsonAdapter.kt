/*
 * Converts DeleteRequest to and from JSON. It requires spaceId and itemId to be present and
 * non-null, while groupId may be null or missing. Reading collects the fields by key in any order
 * and skips unknown keys before building the request. Writing emits groupId, spaceId and itemId in
 * that order.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class DeleteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "groupId",
      "spaceId",
      "itemId"
  )

  /**
   * This differs from stringAdapter only in its nullable type; both are requested from Moshi for
   * String with no qualifiers.
   */
  private val groupIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "spaceId")

  override fun fromJson(reader: JsonReader): DeleteRequest {
    reader.beginObject()
    var groupId: String? = null
    var spaceId: String? = null
    var itemId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> groupId = groupIdAdapter.fromJson(reader)
        // A JSON null for a required key fails right away through unexpectedNull, whereas groupId
        // accepts null.
        1 -> spaceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceId", "spaceId", reader)
        2 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
      }
    }
    reader.endObject()
    // A required key missing from the whole object is reported only after endObject, through
    // missingProperty, and spaceId is checked before itemId.
    return DeleteRequest(
        groupId = groupId,
        spaceId = spaceId ?: throw Util.missingProperty("spaceId", "spaceId", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    groupIdAdapter.toJson(writer, value_.groupId)
    writer.name("spaceId")
    stringAdapter.toJson(writer, value_.spaceId)
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteRequest)"
}
