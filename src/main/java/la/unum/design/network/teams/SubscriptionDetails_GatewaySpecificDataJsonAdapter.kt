/*
 * Maps GatewaySpecificData to and from a JSON object of three string keys, all through one
 * nullable String adapter from Moshi. Reading tolerates any key order, missing keys and extra
 * keys, and writing emits the three keys in declaration order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionDetails_GatewaySpecificDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetails.GatewaySpecificData>() {
    /**
     * Indexes 0, 1 and 2 of this list select customer, product and subscription in fromJson, so
     * this order and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "product",
            "subscription")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customer")

    override fun fromJson(reader: JsonReader): SubscriptionDetails.GatewaySpecificData {
        var customer: String? = null
        var product: String? = null
        var subscription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> customer = nullableStringAdapter.fromJson(reader)
            1 -> product = nullableStringAdapter.fromJson(reader)
            2 -> subscription = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipValue consumes the whole value, including any nested object or array, leaving
              // the reader at the next name or at the object's end.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return SubscriptionDetails.GatewaySpecificData(
        customer = customer,
        product = product,
        subscription = subscription
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetails.GatewaySpecificData?) {
        // A null object is rejected here instead of being written as JSON null, though the three
        // fields inside may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        nullableStringAdapter.toJson(writer, value.customer)

        writer.name("product")
        nullableStringAdapter.toJson(writer, value.product)

        writer.name("subscription")
        nullableStringAdapter.toJson(writer, value.subscription)

        writer.endObject()
    }

    override fun toString(): String = buildString(89) {
        append("GeneratedJsonAdapter(").append("SubscriptionDetails.GatewaySpecificData").append(')')
    }
}
