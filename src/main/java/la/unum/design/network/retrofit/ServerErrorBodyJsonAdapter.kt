/*
 * Reads and writes ServerErrorBody JSON through Int, Data and String adapters, which are taken
 * from the Moshi instance once at construction. fromJson collects code, data and status in one
 * pass over the object, skips unknown keys, and checks the required fields only at the end. toJson
 * writes the three keys in a fixed order.
 */
package la.unum.design.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ServerErrorBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerErrorBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val dataAdapter: JsonAdapter<ServerErrorBody.Data?> = moshi.adapter(ServerErrorBody.Data::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): ServerErrorBody {
    var code: Int? = null
    var data: ServerErrorBody.Data? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        // Unlike code and status, data has no null check: whatever the Data adapter returns is
        // stored, and an absent key leaves data null.
        1 -> data = dataAdapter.fromJson(reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // code and status must both be present, so {"code":500,"status":"error"} parses with data
    // null, while leaving out status throws missingProperty.
    return ServerErrorBody(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        `data` = data,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ServerErrorBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("data")
    // data is handed to the Data adapter even when it is null.
    dataAdapter.toJson(writer, value.data)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServerErrorBody").append(')')
    }
}
