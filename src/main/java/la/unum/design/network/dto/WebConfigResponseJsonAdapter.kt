/*
 * Converts WebConfigResponse to and from a JSON object with the keys code, data and status. The
 * nested data object goes to a Data adapter obtained from Moshi, so its field rules live in that
 * adapter. All three keys are required and non-null. fromJson collects them in any order, skips
 * other keys, and builds the response only once the object is closed.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WebConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val dataAdapter: JsonAdapter<WebConfigResponse.Data> = moshi.adapter(WebConfigResponse.Data::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Decoding stops at the first problem. A null value throws inside the loop, and absence is
     * checked after endObject in the argument order code, data, status. For example,
     * {"status":"ok"} fails and reports code as missing.
     */
    override fun fromJson(reader: JsonReader): WebConfigResponse {
        var code: Int? = null
        var data: WebConfigResponse.Data? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Both the unknown name and its whole value, even a nested object, must be
                    // consumed to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebConfigResponse(code ?: throw Util.missingProperty("code", "code", reader),
                data ?: throw Util.missingProperty("data_", "data", reader), status
                ?: throw Util.missingProperty("status", "status", reader))
    }

    /**
     * Writes the keys in the order code, data, status, whatever the order in which they were read.
     */
    override fun toJson(writer: JsonWriter, value: WebConfigResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WebConfigResponse)"
    }
}
