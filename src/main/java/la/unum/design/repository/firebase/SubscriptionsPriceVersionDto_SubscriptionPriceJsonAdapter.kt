/*
 * Converts one subscription price entry between JSON and SubscriptionPrice. period must be present
 * and non-null, while version may be absent or null and then stays null. fromJson reads keys by
 * index into two locals and checks only period after the object ends; toJson writes period and
 * then version.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionsPriceVersionDto_SubscriptionPriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionsPriceVersionDto.SubscriptionPrice>() {
    val options: JsonReader.Options = JsonReader.Options.of("period", "version")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "period")
    /**
     * Built for the boxed Integer class, matching the nullable Int property it fills.
     */
    val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): SubscriptionsPriceVersionDto.SubscriptionPrice {
        reader.beginObject()
        var period: String? = null
        var version: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                // There is no null check here, so {"version": null} and an object without version
                // both leave version null; a repeated key overwrites the earlier value.
                1 -> version = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only period is checked, so for example {"period":"monthly"} yields
        // SubscriptionPrice("monthly", null).
        if (period == null) {
            throw Util.missingProperty("period", "period", reader)
        }

        return SubscriptionsPriceVersionDto.SubscriptionPrice(period, version)
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionsPriceVersionDto.SubscriptionPrice?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        // version is passed through even when it is null, which leaves it to the adapter and
        // writer to decide how a null is written.
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsPriceVersionDto.SubscriptionPrice)"
}
