/*
 * Converts a JSON filter lookup object to and from FilterLookupResponse through Moshi. The three
 * member adapters are fetched once from the Moshi instance when this adapter is built, and each is
 * shared by every field of its type. fromJson reads keys in any order into nullable locals and
 * builds the object only after the closing brace. toJson writes all seven keys in one fixed order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FilterLookupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FilterLookupResponse>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPaywalled", "type",
      "createdDate", "_id", "__v", "lookupImageUrl", "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPaywalled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "v")

  /**
   * If a key repeats, the later value overwrites the earlier one. A key sent as JSON null throws
   * at once through unexpectedNull. A key that never appears throws through missingProperty after
   * the object ends, so an empty object {} fails on isPaywalled, the first one checked.
   */
  public override fun fromJson(reader: JsonReader): FilterLookupResponse {
    var isPaywalled: Boolean? = null
    var type: String? = null
    var createdDate: String? = null
    var id: String? = null
    var v: Int? = null
    var lookupImageUrl: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the options table, such as "extra": [1,2], are dropped together with
          // their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isPaywalled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPaywalled", "isPaywalled", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          createdDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
              "createdDate", reader)
        }
        3 -> {
          // The JSON key "_id" fills the property id, and the error names both spellings.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        4 -> {
          v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "__v", reader)
        }
        5 -> {
          lookupImageUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lookupImageUrl", "lookupImageUrl", reader)
        }
        6 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
      }
    }
    reader.endObject()
    // The required-field checks run in argument order, so when several are missing, the one
    // reported is the earliest in this list.
    return FilterLookupResponse(
        isPaywalled = isPaywalled ?: throw Util.missingProperty("isPaywalled", "isPaywalled",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
            reader),
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        v = v ?: throw Util.missingProperty("v", "__v", reader),
        lookupImageUrl = lookupImageUrl ?: throw Util.missingProperty("lookupImageUrl",
            "lookupImageUrl", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrapping this adapter with
   * nullSafe() allows it.
   */
  public override fun toJson(writer: JsonWriter, value_: FilterLookupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
    writer.name("lookupImageUrl")
    stringAdapter.toJson(writer, value_.lookupImageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FilterLookupResponse").append(')') }
}
