/*
 * Converts a group JSON object into GroupResponse.Data and back, handing each nested value to an
 * adapter that the supplied Moshi instance resolves once at construction. fromJson reads the
 * object's keys in a single pass, matches each one against a fixed name table, keeps the values in
 * local variables and builds the result only after the closing brace. toJson writes the eight keys
 * in a fixed order. Only name and freeTrialEnd are required, and the JSON key "_id" maps to the id
 * property.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupResponse_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data>() {
    /**
     * Each key's position here is the number that the when in fromJson matches, so "_id" arrives
     * as 2 and "subscription" as 7; adding or reordering a key means changing those branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "freeTrialEnd",
        "_id", "members", "name", "pending", "publicProfile", "subscription")

    /**
     * This nullable String adapter is reused for the "_id" key as well as for avatarUrl.
     */
    private val avatarUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "avatarUrl")

    private val freeTrialEndAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "freeTrialEnd")

    /**
     * Types.newParameterizedType builds the runtime type List<Member>, so Moshi supplies a list
     * adapter whose elements go through the adapter for Member rather than being read as an
     * untyped list.
     */
    private val membersAdapter: JsonAdapter<List<GroupResponse.Data.Member>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupResponse.Data.Member::class.java),
        emptySet(), "members")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val pendingAdapter: JsonAdapter<List<GroupResponse.Data.Pending>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupResponse.Data.Pending::class.java),
        emptySet(), "pending")

    private val publicProfileAdapter: JsonAdapter<GroupResponse.Data.PublicProfile> =
        moshi.adapter(GroupResponse.Data.PublicProfile::class.java, emptySet(), "publicProfile")

    private val subscriptionAdapter: JsonAdapter<GroupResponse.Data.Subscription> =
        moshi.adapter(GroupResponse.Data.Subscription::class.java, emptySet(), "subscription")

    override fun toString(): String = "GeneratedJsonAdapter(GroupResponse.Data)"

    override fun fromJson(reader: JsonReader): GroupResponse.Data {
        // Every slot starts as null, so a required property that is still null after the loop
        // means its key never appeared; a key that appears twice keeps its last value.
        var avatarUrl: String? = null
        var freeTrialEnd: Long? = null
        var id: String? = null
        var members: List<GroupResponse.Data.Member>? = null
        var name: String? = null
        var pending: List<GroupResponse.Data.Pending>? = null
        var publicProfile: GroupResponse.Data.PublicProfile? = null
        var subscription: GroupResponse.Data.Subscription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatarUrl = avatarUrlAdapter.fromJson(reader)
                // An explicit JSON null for freeTrialEnd fails here through unexpectedNull, while
                // a missing key fails later through missingProperty; both errors carry the
                // reader's path.
                1 -> freeTrialEnd = freeTrialEndAdapter.fromJson(reader) ?: throw	Util.unexpectedNull("freeTrialEnd", "freeTrialEnd", reader)
                2 -> id = avatarUrlAdapter.fromJson(reader)
                3 -> members = membersAdapter.fromJson(reader)
                4 -> name = nameAdapter.fromJson(reader) ?: throw	Util.unexpectedNull("name", "name", reader)
                5 -> pending = pendingAdapter.fromJson(reader)
                6 -> publicProfile = publicProfileAdapter.fromJson(reader)
                7 -> subscription = subscriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for a key outside the table, such as "createdAt", and
                    // leaves that name unread; skipName followed by skipValue drops the whole
                    // pair, nested objects included, so the next hasNext is positioned at the
                    // following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor call comes after endObject, so a missing freeTrialEnd or name throws
        // only once the whole object has been read; the other six properties may stay null.
        return GroupResponse.Data(
            avatarUrl = avatarUrl,
            freeTrialEnd = freeTrialEnd ?: throw Util.missingProperty("freeTrialEnd", "freeTrialEnd", reader),
            id = id,
            members = members,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            pending = pending,
            publicProfile = publicProfile,
            subscription = subscription,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table; when a property is null its
        // name is still written, and whether the pair appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("avatarUrl")
        avatarUrlAdapter.toJson(writer, value_.avatarUrl)
        writer.name("freeTrialEnd")
        freeTrialEndAdapter.toJson(writer, value_.freeTrialEnd)
        writer.name("_id")
        avatarUrlAdapter.toJson(writer, value_.id)
        writer.name("members")
        membersAdapter.toJson(writer, value_.members)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("pending")
        pendingAdapter.toJson(writer, value_.pending)
        writer.name("publicProfile")
        publicProfileAdapter.toJson(writer, value_.publicProfile)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
