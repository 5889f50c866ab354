/*
 * Converts the gateway-specific part of a subscription to and from
 * GroupResponse.Data.Subscription.GatewaySpecificData, using three optional string keys. fromJson
 * collects matching keys, skips any others and builds the object after endObject, so {} gives
 * three null properties. toJson writes the three keys back in table order through the same String
 * adapter.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupResponse_Data_Subscription_GatewaySpecificDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data.Subscription.GatewaySpecificData>() {
    /**
     * Positions 0 to 2 are the when branches in fromJson. This "subscription" key is a string and
     * is unrelated to the parent's nested object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "product",
        "subscription")

    /**
     * One nullable String adapter is shared by all three properties, so a JSON null is kept as
     * null and no key is required.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "customer")

    override fun toString(): String =
        "GeneratedJsonAdapter(GroupResponse.Data.Subscription.GatewaySpecificData)"

    override fun fromJson(reader: JsonReader): GroupResponse.Data.Subscription.GatewaySpecificData {
        var customer: String? = null
        var product: String? = null
        var subscription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customer = stringAdapter.fromJson(reader)
                1 -> product = stringAdapter.fromJson(reader)
                2 -> subscription = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 without consuming the unknown name, so the name is
                    // skipped before its value to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse.Data.Subscription.GatewaySpecificData(
            customer = customer,
            product = product,
            subscription = subscription,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GroupResponse.Data.Subscription.GatewaySpecificData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; the writer's serializeNulls setting
        // decides whether null pairs appear in the output.
        writer.beginObject()
        writer.name("customer")
        stringAdapter.toJson(writer, value_.customer)
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("subscription")
        stringAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
