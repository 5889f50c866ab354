/*
 * Reads and writes SubscriptionsPriceVersionDto, whose only field is the list stored under the
 * JSON key "subscriptions". fromJson looks for that key and parses its array with the list adapter
 * Moshi builds over the SubscriptionPrice element adapter. It ignores every other key. A null or
 * absent list fails, so a successful result always carries a list, which may be empty. toJson
 * writes that single key back.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionsPriceVersionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsPriceVersionDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("subscriptions")
    /**
     * The last argument names the property subscriptionPrices, which differs from its JSON key
     * subscriptions.
     */
    val listOfSubscriptionPriceAdapter: JsonAdapter<List<SubscriptionsPriceVersionDto.SubscriptionPrice>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionsPriceVersionDto.SubscriptionPrice::class.java),
            emptySet(),
            "subscriptionPrices"
        )

    override fun fromJson(reader: JsonReader): SubscriptionsPriceVersionDto {
        reader.beginObject()
        var subscriptionPrices: List<SubscriptionsPriceVersionDto.SubscriptionPrice>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name both the property subscriptionPrices and the JSON key subscriptions,
                // so a message can be traced to either side.
                0 -> subscriptionPrices = listOfSubscriptionPriceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionPrices", "subscriptions", reader)
            }
        }
        reader.endObject()

        // Reached only when the key never appeared, because an explicit null already threw inside
        // the loop; for example, an empty object {} fails here.
        if (subscriptionPrices == null) {
            throw Util.missingProperty("subscriptionPrices", "subscriptions", reader)
        }

        return SubscriptionsPriceVersionDto(subscriptionPrices)
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionsPriceVersionDto?) {
        // Null is rejected; callers that write nullable values must wrap this adapter with
        // nullSafe.
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("subscriptions")
        listOfSubscriptionPriceAdapter.toJson(writer, value.subscriptionPrices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsPriceVersionDto)"
}
