/*
 * Converts between the JSON of one session entry and
 * SubscriptionStatusResponse.Data.UserInfo.Session. It reads four optional string keys in any
 * order, skips unknown keys, and writes the four keys back in options order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionStatusResponse_Data_UserInfo_SessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionStatusResponse.Data.UserInfo.Session>() {
    /**
     * The when in fromJson uses these positions 0 to 3, so the list order and branch numbers must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "_id", "lastActiveDate", "type")
    /**
     * A single nullable String adapter serves all four fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdDate")

    /**
     * An empty object gives a Session with every field null, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): SubscriptionStatusResponse.Data.UserInfo.Session {
        var createdDate: String? = null
        var recordId: String? = null
        var lastActiveDate: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdDate = nullableStringAdapter.fromJson(reader)
                // _id is stored in recordId and passed as id.
                1 -> recordId = nullableStringAdapter.fromJson(reader)
                2 -> lastActiveDate = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return SubscriptionStatusResponse.Data.UserInfo.Session(
            createdDate = createdDate,
            id = recordId,
            lastActiveDate = lastActiveDate,
            type = type
        )
    }

    /**
     * Throws on null input; use nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionStatusResponse.Data.UserInfo.Session?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate"); nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("_id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("lastActiveDate"); nullableStringAdapter.toJson(writer, value.lastActiveDate)
        writer.name("type"); nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubscriptionStatusResponse.Data.UserInfo.Session)"
}
