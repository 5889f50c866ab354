/*
 * Converts InstagramErrorResponse to and from JSON, handing the nested "error" object to the Error
 * adapter that Moshi supplies at construction. fromJson reads that single known key and skips all
 * others, and toJson writes it back.
 */
package la.unum.design.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InstagramErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstagramErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val errorAdapter: JsonAdapter<InstagramErrorResponse.Error> =
      moshi.adapter(InstagramErrorResponse.Error::class.java, emptySet(), "error")

  public override fun fromJson(reader: JsonReader): InstagramErrorResponse {
    var error: InstagramErrorResponse.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An "error" key that is present but set to JSON null is rejected here, while an absent
        // key is rejected after the loop.
        0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, error is still null and missingProperty throws. If the key
    // appeared twice, the last value wins.
    return InstagramErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InstagramErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InstagramErrorResponse").append(')')
    }
}
