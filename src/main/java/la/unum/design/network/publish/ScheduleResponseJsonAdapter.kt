/*
 * Reads and writes ScheduleResponse as a JSON object with the keys code, data and status, and
 * hands the nested data object to whatever adapter Moshi returns for ScheduleResponse.Data.
 * Reading accepts the keys in any order, skips unknown ones and throws when a key is missing or
 * null. Writing always emits the three keys in that fixed order.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems")
class ScheduleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleResponse>() {
    /**
     * selectName below returns 0, 1 or 2 in this key order, so reordering the list changes which
     * branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "code")
    private val dataAdapter: JsonAdapter<ScheduleResponse.Data> = moshi.adapter<ScheduleResponse.Data>(ScheduleResponse.Data::class.java,
        emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "status")

    override fun fromJson(reader: JsonReader): ScheduleResponse {
        var code: Int? = null
        var data_: ScheduleResponse.Data? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so for {"code":1,"code":2} the result
            // holds 2.
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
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
        // Required-key checks run only after the object is closed, so an input like
        // {"code":200,"status":"ok"} is consumed in full before missingProperty reports the absent
        // data key.
        return ScheduleResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleResponse?) {
        // Null is rejected rather than written as JSON null; callers who need null output must
        // wrap this adapter with nullSafe().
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleResponse)"
    }
}
