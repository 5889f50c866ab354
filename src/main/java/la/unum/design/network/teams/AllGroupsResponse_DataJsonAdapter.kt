/*
 * Converts AllGroupsResponse.Data to and from JSON with Moshi. fromJson walks the object's keys
 * and decodes each matched value through a delegate adapter created once in the constructor. It
 * assembles the entry only after the closing brace. toJson emits all seven keys in the same order
 * as the options list.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllGroupsResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllGroupsResponse.Data>() {
    /**
     * Indexes follow this list, from avatarUrl at 0 to subscriptionDetails at 6; the JSON key
     * "_id" is matched here, while the Kotlin property is id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("avatarUrl", "freeTrialEnd", "_id", "memberCount", "name", "role",
        "subscriptionDetails")

    /**
     * Used only for avatarUrl, the one string field that may stay null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "avatarUrl")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
            "freeTrialEnd")

    /**
     * One non-null string adapter serves id, name and role alike.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
            "memberCount")

    private val nullableSubscriptionDetailsAdapter =
            moshi.adapter<SubscriptionDetails?>(SubscriptionDetails::class.java, emptySet(),
            "subscriptionDetails")

    override fun toString(): String = "GeneratedJsonAdapter(AllGroupsResponse.Data)"

    override fun fromJson(reader: JsonReader): AllGroupsResponse.Data {
        var avatarUrl: String? = null
        var freeTrialEnd: Long? = null
        var id: String? = null
        var memberCount: Int? = null
        var name: String? = null
        var role: String? = null
        var subscriptionDetails: SubscriptionDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            val nameIndex = reader.selectName(options)
            when(nameIndex) {
                // There is no null check here, so a JSON null and an absent avatarUrl both give
                // null in the result; subscriptionDetails is handled the same way.
                0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                // freeTrialEnd is a primitive Long, so a JSON null throws here rather than
                // reaching the constructor.
                1 -> freeTrialEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "freeTrialEnd", "freeTrialEnd", reader)
                // Errors name both the property id and the JSON key _id, so either name can be
                // traced.
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                        reader)
                3 -> memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "memberCount", "memberCount", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                5 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                        "role", reader)
                6 -> subscriptionDetails = nullableSubscriptionDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here was never present; for example, an entry
        // without memberCount throws missingProperty for memberCount even if every other key
        // parsed.
        return AllGroupsResponse.Data(
                avatarUrl = avatarUrl,
                freeTrialEnd = freeTrialEnd ?: throw Util.missingProperty("freeTrialEnd",
                        "freeTrialEnd", reader),
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                memberCount = memberCount ?: throw Util.missingProperty("memberCount",
                        "memberCount", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                subscriptionDetails = subscriptionDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllGroupsResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("freeTrialEnd")
        longAdapter.toJson(writer, value_.freeTrialEnd)
        // The id property is written under the key _id, so the output reads back through fromJson.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("memberCount")
        intAdapter.toJson(writer, value_.memberCount)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("subscriptionDetails")
        nullableSubscriptionDetailsAdapter.toJson(writer, value_.subscriptionDetails)
        writer.endObject()
    }
}
