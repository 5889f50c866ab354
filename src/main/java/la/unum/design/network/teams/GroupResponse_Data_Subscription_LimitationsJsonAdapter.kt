/*
 * Wraps the single "default" key of a subscription's limitations, mapping it to
 * GroupResponse.Data.Subscription.Limitations and back. fromJson reads only that key through the
 * adapter that Moshi supplies for Default, skips everything else and builds the object after
 * endObject, so {} gives a null default. toJson writes the one key back.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupResponse_Data_Subscription_LimitationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data.Subscription.Limitations>() {
    /**
     * Because the table has one entry, selectName returns only 0 or -1 here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default")

    /**
     * A JSON null or a missing "default" key both leave the property null; a present object is
     * passed whole to the Default adapter.
     */
    private val defaultAdapter: JsonAdapter<GroupResponse.Data.Subscription.Limitations.Default?>
            = moshi.adapter(GroupResponse.Data.Subscription.Limitations.Default::class.java,
        emptySet(), "default")

    override fun toString(): String =
        "GeneratedJsonAdapter(GroupResponse.Data.Subscription.Limitations)"

    override fun fromJson(reader: JsonReader): GroupResponse.Data.Subscription.Limitations {
        var default: GroupResponse.Data.Subscription.Limitations.Default? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> default = defaultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unread name and its value lets the limitations object hold
                    // extra keys without failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse.Data.Subscription.Limitations(
            default = default,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupResponse.Data.Subscription.Limitations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The "default" name is always written, and when the value is null the writer's
        // serializeNulls setting decides whether the pair appears.
        writer.beginObject()
        writer.name("default")
        defaultAdapter.toJson(writer, value_.default)
        writer.endObject()
    }
}
