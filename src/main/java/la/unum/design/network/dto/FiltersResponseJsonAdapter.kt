/*
 * Reads and writes the generic FiltersResponse envelope for one concrete item type passed in at
 * construction. The constructor resolves a Moshi adapter for FiltersData of that type. fromJson
 * delegates the whole data object to that adapter and reads code and status itself. All three keys
 * are required and non-null.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import la.unum.design.network.dto.FiltersResponse.FiltersData

public class FiltersResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<FiltersResponse<T>>() {
  /**
   * types holds the type argument for T. A request with one type argument supplies one entry, and
   * any other count throws IllegalArgumentException.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  /**
   * Builds the type FiltersResponse.FiltersData<types[0]> with its owner class so that Moshi can
   * look up an adapter for the nested generic class.
   */
  private val dataAdapter: JsonAdapter<FiltersData<T>> =
      moshi.adapter(Types.newParameterizedTypeWithOwner(FiltersResponse::class.java,
      FiltersData::class.java, types[0]), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): FiltersResponse<T> {
    var code: Int? = null
    var data_: FiltersData<T>? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          // The local is named data_, but the error reports the JSON key "data".
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
      }
    }
    reader.endObject()
    return FiltersResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Null input throws. Otherwise this writes code, data and status in that order, and the data
   * object is written by the nested adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: FiltersResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FiltersResponse").append(')') }
}
