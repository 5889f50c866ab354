/*
 * Converts between the JSON of one draft entry and SubscriptionStatusResponse.Data.UserInfo.Draft,
 * reading three optional keys in any order and writing them back in a fixed order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionStatusResponse_Data_UserInfo_DraftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionStatusResponse.Data.UserInfo.Draft>() {
    /**
     * Indices 0, 1 and 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "_id", "isDefault")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdDate")
    /**
     * Boxed Boolean so isDefault may be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    /**
     * Nothing is required. Example: {"_id":"d1","isDefault":true,"x":[1,2]} gives
     * Draft(createdDate=null, id="d1", isDefault=true), with x skipped whole through the -1
     * branch.
     */
    override fun fromJson(reader: JsonReader): SubscriptionStatusResponse.Data.UserInfo.Draft {
        var createdDate: String? = null
        var recordId: String? = null
        var isDefault: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdDate = nullableStringAdapter.fromJson(reader)
                1 -> recordId = nullableStringAdapter.fromJson(reader)
                2 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // _id arrives in recordId and becomes id.
        return SubscriptionStatusResponse.Data.UserInfo.Draft(
            createdDate = createdDate,
            id = recordId,
            isDefault = isDefault
        )
    }

    /**
     * Null input throws; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionStatusResponse.Data.UserInfo.Draft?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate"); nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("_id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("isDefault"); nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubscriptionStatusResponse.Data.UserInfo.Draft)"
}
