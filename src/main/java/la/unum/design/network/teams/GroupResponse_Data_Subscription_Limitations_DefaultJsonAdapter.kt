/*
 * Converts the default limits object into GroupResponse.Data.Subscription.Limitations.Default and
 * back, with two optional integer keys, integrations and members. fromJson reads matching keys
 * through one boxed Int adapter, skips others and builds the object after endObject. toJson writes
 * both keys in table order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupResponse_Data_Subscription_Limitations_DefaultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data.Subscription.Limitations.Default>() {
    /**
     * "integrations" is branch 0 and "members" is branch 1 in fromJson. In this object "members"
     * is a number, unlike the member list in Data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("integrations", "members")

    /**
     * Using the boxed Integer type lets a JSON null come through as null. Values must be whole
     * numbers in Int range, so 5 is read while 2.5 or 3000000000 fails.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "integrations")

    override fun toString(): String =
        "GeneratedJsonAdapter(GroupResponse.Data.Subscription.Limitations.Default)"

    override fun fromJson(
        reader: JsonReader,
    ): GroupResponse.Data.Subscription.Limitations.Default {
        var integrations: Int? = null
        var members: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> integrations = integerAdapter.fromJson(reader)
                1 -> members = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A -1 from selectName leaves the unknown name unread, so the name is skipped
                    // first and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse.Data.Subscription.Limitations.Default(
            integrations = integrations,
            members = members,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GroupResponse.Data.Subscription.Limitations.Default?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when a value is null; the writer's serializeNulls setting
        // decides whether null pairs appear in the output.
        writer.beginObject()
        writer.name("integrations")
        integerAdapter.toJson(writer, value_.integrations)
        writer.name("members")
        integerAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
}
