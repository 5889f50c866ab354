/*
 * Converts CreateSpaceResponse.Data to and from a JSON object with a single optional spaceId key.
 * Unlike the other adapters, it has no required properties, so it never reports a missing or null
 * key.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateSpaceResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSpaceResponse.Data>() {
    val options: JsonReader.Options = JsonReader.Options.of("spaceId")

    val spaceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "spaceId")

    override fun fromJson(reader: JsonReader): CreateSpaceResponse.Data {
        reader.beginObject()

        var spaceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here: a JSON null and a missing key both leave spaceId null, so an
                // empty object decodes to Data(null). A repeated key keeps the last value.
                0 -> spaceId = spaceIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CreateSpaceResponse.Data(spaceId)
    }

    override fun toJson(writer: JsonWriter, value_: CreateSpaceResponse.Data?) {
        if (value_ == null) {
            // A null Data must be handled by a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spaceId")
        spaceIdAdapter.toJson(writer, value_.spaceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateSpaceResponse.Data)"
}
