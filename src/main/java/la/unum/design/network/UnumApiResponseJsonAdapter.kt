/*
 * Reads and writes UnumApiResponse<T> for one concrete T. It gets the payload adapter from Moshi
 * using the single type argument passed in types. All three fields are required: fromJson accepts
 * them in any order, ignores unknown names and builds the object only after the closing brace.
 * toJson writes code, data and status in that order.
 */
package la.unum.design.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Type

class UnumApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<UnumApiResponse<T>>() {
  /**
   * Moshi passes one Type per type parameter, and UnumApiResponse has only T, so any other count
   * fails at construction.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  /**
   * For UnumApiResponse<List<String>>, types[0] is List<String>, and this becomes Moshi's adapter
   * for that list type.
   */
  private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = "GeneratedJsonAdapter(UnumApiResponse)"

  override fun fromJson(reader: JsonReader): UnumApiResponse<T> {
    reader.beginObject()
    var code: Int? = null
    var data: T? = null
    var status: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // A JSON null payload throws even when T is nullable, and the error names the property
        // data_.
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
      }
    }
    reader.endObject()
    return UnumApiResponse<T>(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnumApiResponse<T>?) {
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
