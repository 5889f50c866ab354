/*
 * Converts Limitations to and from a JSON object whose one recognised key, default, is stored in
 * the defaults property. Its value is handed to the Default adapter from Moshi, so the nested
 * counts are parsed there.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionDetails_LimitationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetails.Limitations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default")

    private val nullableDefaultAdapter: JsonAdapter<SubscriptionDetails.Limitations.Default?> =
            moshi.adapter(SubscriptionDetails.Limitations.Default::class.java, emptySet(),
            "default")

    override fun fromJson(reader: JsonReader): SubscriptionDetails.Limitations {
        // Stays null when the key is missing or holds JSON null, and the result then has no
        // default block at all.
        var defaults: SubscriptionDetails.Limitations.Default? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> defaults = nullableDefaultAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return SubscriptionDetails.Limitations(
        defaults = defaults
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetails.Limitations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key written is default, the same one fromJson reads, so a written object reads back
        // to an equal Limitations.
        writer.name("default")
        nullableDefaultAdapter.toJson(writer, value.defaults)

        writer.endObject()
    }

    override fun toString(): String = buildString(83) {
        append("GeneratedJsonAdapter(").append("SubscriptionDetails.Limitations").append(')')
    }
}
