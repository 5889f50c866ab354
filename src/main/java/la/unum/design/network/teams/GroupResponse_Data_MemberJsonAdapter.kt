/*
 * Converts a group member JSON object into GroupResponse.Data.Member and back. All five properties
 * are optional strings that share a single String adapter. fromJson matches keys against a name
 * table, skips keys it does not know and builds the member after the object closes, so an empty
 * object {} gives a member whose properties are all null. toJson writes the same keys and maps id
 * to "_id".
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupResponse_Data_MemberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data.Member>() {
    /**
     * Positions 0 to 4 in this table are the branches of the when in fromJson, so "_id" arrives as
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "email", "fullName",
        "_id", "role")

    /**
     * One String adapter handles every property. An explicit JSON null therefore leaves a property
     * null, and when a key repeats, the later value replaces the earlier one.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "avatarUrl")

    override fun toString(): String = "GeneratedJsonAdapter(GroupResponse.Data.Member)"

    override fun fromJson(reader: JsonReader): GroupResponse.Data.Member {
        var avatarUrl: String? = null
        var email: String? = null
        var fullName: String? = null
        var id: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> fullName = stringAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader)
                4 -> role = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For an unknown key, selectName leaves the name unconsumed. Both skips are
                    // needed before the loop checks hasNext again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse.Data.Member(
            avatarUrl = avatarUrl,
            email = email,
            fullName = fullName,
            id = id,
            role = role,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupResponse.Data.Member?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null; the writer's serializeNulls setting
        // decides whether that pair appears in the output.
        writer.beginObject()
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }
}
