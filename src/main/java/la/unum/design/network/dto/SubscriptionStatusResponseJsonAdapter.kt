/*
 * Reads and writes SubscriptionStatusResponse with Moshi's streaming reader and writer. It hands
 * the nested Data object, the integer and the string to adapters that are looked up once from the
 * Moshi instance at construction. fromJson collects the three top-level keys into locals in any
 * order and builds the response only after the closing brace. A missing key is therefore reported
 * at the end, while an explicit null fails at once. toJson writes the same three keys in a fixed
 * order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionStatusResponse>() {
  /**
   * The order here fixes the indexes that selectName returns: 0 for code, 1 for data, 2 for
   * status, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "code",
      "data",
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "code")

  private val dataAdapter: JsonAdapter<SubscriptionStatusResponse.Data> =
      moshi.adapter(SubscriptionStatusResponse.Data::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): SubscriptionStatusResponse {
    var code: Int? = null
    var data: SubscriptionStatusResponse.Data? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionStatusResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Refuses a null value instead of writing a JSON null; wrapping the adapter with nullSafe()
   * allows nulls.
   */
  public override fun toJson(writer: JsonWriter, value: SubscriptionStatusResponse?) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(SubscriptionStatusResponse)"
}
