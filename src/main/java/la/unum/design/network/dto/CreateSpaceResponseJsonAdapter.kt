/*
 * Converts CreateSpaceResponse to and from a JSON object whose code, data and status keys are all
 * required and non-null. fromJson reads the keys by index from options and passes the nested data
 * object to the Data adapter that Moshi supplies. It throws at once on a JSON null, and after the
 * object closes it throws on the first absent key; otherwise it calls the constructor directly.
 * toJson writes the keys in the same order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jsonhelpers.JsonWriterHelper

class CreateSpaceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSpaceResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")

    val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Reads the nested data object; how spaceId inside it is handled is decided by that object's
     * own adapter.
     */
    val dataAdapter: JsonAdapter<CreateSpaceResponse.Data> = moshi.adapter(CreateSpaceResponse.Data::class.java, emptySet(), "data")

    val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CreateSpaceResponse {
        reader.beginObject()

        var code: Int? = null
        var data: CreateSpaceResponse.Data? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        // Errors name the property as "data_" and the JSON key as "data".
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The order of these checks decides which absent key is reported: if code and status are
        // both missing, the error names code.
        return if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        } else if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        } else {
            CreateSpaceResponse(code, data, status)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateSpaceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // Writes the code, then the next property name
        JsonWriterHelper.writeValueAndName(value_.code, codeAdapter, writer, "data")
        // There is no name call before this because the helper above already wrote "data". A
        // second name would break the alternation of names and values that JsonWriter requires.
        dataAdapter.toJson(writer, value_.data)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateSpaceResponse)"
}
