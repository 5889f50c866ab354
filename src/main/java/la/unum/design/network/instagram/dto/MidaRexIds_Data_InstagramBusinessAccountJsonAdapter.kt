/*
 * Reads and writes MidaRexIds.Data.InstagramBusinessAccount as a JSON object with one optional
 * string id. Unknown keys are skipped, and a missing or a null id both give id = null, so
 * {"name":"x"} parses to an account with a null id. toJson always writes the id key.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MidaRexIds_Data_InstagramBusinessAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MidaRexIds.Data.InstagramBusinessAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): MidaRexIds.Data.InstagramBusinessAccount {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated id key overwrites the earlier value, so {"id":"1","id":"2"} keeps
                // "2".
                0 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MidaRexIds.Data.InstagramBusinessAccount(
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MidaRexIds.Data.InstagramBusinessAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MidaRexIds.Data.InstagramBusinessAccount)"
}
