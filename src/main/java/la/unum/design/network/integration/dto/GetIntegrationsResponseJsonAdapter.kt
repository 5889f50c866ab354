/*
 * Converts GetIntegrationsResponse to and from JSON with Moshi. The constructor fetches one
 * adapter per field type from the given Moshi instance. fromJson reads the object key by key into
 * locals and builds the response only after the object closes and every key has been seen. toJson
 * writes code, data and status in that fixed order.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class GetIntegrationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetIntegrationsResponse>() {
    /**
     * selectName returns a position in this list (0 code, 1 data, 2 status) or -1 for any other
     * key; reordering it requires renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")

    /**
     * The List<Data> type is built at runtime so that the list's elements go through the adapter
     * Moshi resolves for Data.
     */
    private val listOfDataAdapter: JsonAdapter<List<GetIntegrationsResponse.Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            GetIntegrationsResponse.Data::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    public override fun fromJson(reader: JsonReader): GetIntegrationsResponse {
        var code: Int? = null
        var data: List<GetIntegrationsResponse.Data>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any of
            // the three keys throws at once.
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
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
        // A key never seen leaves its local null and throws here, so {"code":200,"status":"ok"}
        // fails on data, while {"code":200,"data":[],"status":"ok"} yields a response with an
        // empty list.
        return GetIntegrationsResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetIntegrationsResponse?) {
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

    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetIntegrationsResponse").append(')')
    }
}
