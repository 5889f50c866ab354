/*
 * Parses and writes the innermost Default object, two optional integer counts, using one boxed Int
 * adapter for both. Unknown keys are skipped, missing ones leave their count null, and output
 * lists integrations before members.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionDetails_Limitations_DefaultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetails.Limitations.Default>() {
    private val options: JsonReader.Options = JsonReader.Options.of("integrations", "members")

    /**
     * The boxed Int type lets JSON null become a Kotlin null, while a fractional or too-large
     * number fails instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "integrations")

    override fun fromJson(reader: JsonReader): SubscriptionDetails.Limitations.Default {
        var integrations: Int? = null
        var members: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // Indexes 0 and 1 follow the options list: integrations, then members.
            0 -> integrations = nullableIntAdapter.fromJson(reader)
            1 -> members = nullableIntAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return SubscriptionDetails.Limitations.Default(
        integrations = integrations,
        members = members
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetails.Limitations.Default?) {
        // The parameter is nullable only because JsonAdapter declares it so; this method still
        // needs a value, unlike the field writes below, which pass null counts to the Int adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("integrations")
        nullableIntAdapter.toJson(writer, value.integrations)

        writer.name("members")
        nullableIntAdapter.toJson(writer, value.members)

        writer.endObject()
    }

    override fun toString(): String = buildString(101) {
        append("GeneratedJsonAdapter(").append("SubscriptionDetails.Limitations.Default")
                .append(')')
    }
}
