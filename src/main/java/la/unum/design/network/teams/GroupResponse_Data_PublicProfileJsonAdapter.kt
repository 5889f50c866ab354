/*
 * Converts a group's public profile JSON object into GroupResponse.Data.PublicProfile and back.
 * Properties are read through three adapters, for strings, boxed Int and boxed Boolean. Every
 * property is optional. fromJson collects values as keys arrive, skips unknown keys and builds the
 * profile after endObject. toJson writes the same eight keys in table order, with id written as
 * "_id".
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupResponse_Data_PublicProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data.PublicProfile>() {
    /**
     * Table positions drive the when in fromJson, so "memberSince" is 3 and "type" is 7. In this
     * object "subscription" is read as a plain string, unlike the nested subscription object in
     * Data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "groupId", "_id",
        "memberSince", "name", "published", "subscription", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "avatarUrl")

    /**
     * The boxed Integer type lets an explicit JSON null become a null memberSince. A value outside
     * Int range, such as 3000000000 (above 2147483647), or a fraction such as 1.5 makes the read
     * fail.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "memberSince")

    /**
     * The boxed Boolean type likewise accepts a JSON null for published; a JSON string such as
     * "true" is not a boolean and is rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "published")

    override fun toString(): String = "GeneratedJsonAdapter(GroupResponse.Data.PublicProfile)"

    override fun fromJson(reader: JsonReader): GroupResponse.Data.PublicProfile {
        var avatarUrl: String? = null
        var groupId: String? = null
        var id: String? = null
        var memberSince: Int? = null
        var name: String? = null
        var published: Boolean? = null
        var subscription: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                1 -> groupId = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                3 -> memberSince = integerAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> published = booleanAdapter.fromJson(reader)
                6 -> subscription = stringAdapter.fromJson(reader)
                7 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key gives -1 with its name still unread, so both the name and its
                    // value are skipped before hasNext is checked again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse.Data.PublicProfile(
            avatarUrl = avatarUrl,
            groupId = groupId,
            id = id,
            memberSince = memberSince,
            name = name,
            published = published,
            subscription = subscription,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupResponse.Data.PublicProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written even when their values are null, and the writer's
        // serializeNulls setting decides which null pairs appear in the output.
        writer.beginObject()
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("memberSince")
        integerAdapter.toJson(writer, value_.memberSince)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("published")
        booleanAdapter.toJson(writer, value_.published)
        writer.name("subscription")
        stringAdapter.toJson(writer, value_.subscription)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
