/*
 * Converts AuthResponse to and from JSON. fromJson walks the object once, matches each key against
 * a fixed options table and hands each value to an adapter fetched from Moshi when the adapter is
 * built. After the object ends it checks that all three properties were found before building the
 * result. toJson writes the same three keys in a fixed order, and the nested data object goes
 * through whatever adapter Moshi supplies for AuthResponse.Data.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import la.unum.design.network.login.dto.AuthResponse.Data

@Suppress("DEPRECATION")
public class AuthResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthResponse>() {
  /**
   * The order here fixes the indices 0, 1 and 2 that fromJson switches on, so keys and branches
   * must change together.
   */
  private val options: Options = Options.of("code", "data", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * A key whose value is JSON null throws at once through unexpectedNull. A missing key leaves its
   * local null, which throws through missingProperty only after the whole object is consumed. A
   * repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): AuthResponse {
    var code: Int? = null
    var data: Data? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // Error messages label this property data_ while naming the JSON key data.
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader stays aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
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

  /**
   * The 38 only presizes the builder; the text returned is GeneratedJsonAdapter(AuthResponse).
   */
  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }
}
