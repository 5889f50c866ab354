/*
 * Converts AllGroupsResponse to and from JSON with Moshi. fromJson reads the object one key at a
 * time and passes each recognized value to a delegate adapter built once in the constructor. It
 * builds the response only after the closing brace, so keys may arrive in any order. toJson writes
 * the three keys back in a fixed order, and the list adapter passes each element to whatever
 * adapter Moshi resolves for AllGroupsResponse.Data.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllGroupsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllGroupsResponse>() {
    /**
     * The order of this list fixes the index that selectName returns: code is 0, data is 1 and
     * status is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "data", "status")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val listOfDataAdapter = moshi.adapter<List<AllGroupsResponse.Data>>(
        Types.newParameterizedType(List::class.java,
                AllGroupsResponse.Data::class.java), emptySet(), "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(AllGroupsResponse)"

    override fun fromJson(reader: JsonReader): AllGroupsResponse {
        var code: Int? = null
        var data: List<AllGroupsResponse.Data>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            val nameIndex = reader.selectName(options)
            when(nameIndex) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                // An explicit JSON null for any of the three keys fails at once instead of being
                // treated as a missing key.
                1 -> data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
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
        // A key that never appeared leaves its local variable null, and that fails here; for
        // example, an object carrying only code and status fails on data.
        return AllGroupsResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllGroupsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
