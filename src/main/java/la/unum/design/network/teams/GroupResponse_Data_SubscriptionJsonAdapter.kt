/*
 * Converts a subscription JSON object into GroupResponse.Data.Subscription and back. Period bounds
 * are read as boxed Int and text fields as String, while the two nested objects go to the adapters
 * that Moshi resolves for GatewaySpecificData and Limitations. fromJson fills optional slots as
 * keys arrive, skips unknown keys and builds the subscription after endObject. toJson writes the
 * seven keys in table order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupResponse_Data_SubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupResponse.Data.Subscription>() {
    /**
     * The when in fromJson matches these positions, so "gatewaySpecificData" is 3 and "status" is
     * 6. Renaming or inserting a key shifts the branches after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPeriodEnd",
        "currentPeriodStart", "gateway", "gatewaySpecificData", "limitations", "name", "status")

    /**
     * currentPeriodEnd and currentPeriodStart share this boxed Int adapter. A JSON null gives
     * null, but 3000000000 exceeds 2147483647 and fails to read. Data's Long freeTrialEnd, by
     * contrast, accepts that value.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentPeriodEnd")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "gateway")

    /**
     * This nested adapter reads the whole child object, and a JSON null leaves gatewaySpecificData
     * null.
     */
    private val gatewaySpecificDataAdapter: JsonAdapter<GroupResponse.Data.Subscription.GatewaySpecificData?>
            = moshi.adapter(GroupResponse.Data.Subscription.GatewaySpecificData::class.java,
        emptySet(), "gatewaySpecificData")

    /**
     * Limitations is resolved the same way. Its own adapter in turn delegates "default" to a
     * further adapter, so one read here can go three objects deep.
     */
    private val limitationsAdapter: JsonAdapter<GroupResponse.Data.Subscription.Limitations?> =
        moshi.adapter(GroupResponse.Data.Subscription.Limitations::class.java, emptySet(),
        "limitations")

    override fun toString(): String = "GeneratedJsonAdapter(GroupResponse.Data.Subscription)"

    override fun fromJson(reader: JsonReader): GroupResponse.Data.Subscription {
        var currentPeriodEnd: Int? = null
        var currentPeriodStart: Int? = null
        var gateway: String? = null
        var gatewaySpecificData: GroupResponse.Data.Subscription.GatewaySpecificData? = null
        var limitations: GroupResponse.Data.Subscription.Limitations? = null
        var name: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPeriodEnd = integerAdapter.fromJson(reader)
                1 -> currentPeriodStart = integerAdapter.fromJson(reader)
                2 -> gateway = stringAdapter.fromJson(reader)
                3 -> gatewaySpecificData = gatewaySpecificDataAdapter.fromJson(reader)
                4 -> limitations = limitationsAdapter.fromJson(reader)
                5 -> name = stringAdapter.fromJson(reader)
                6 -> status = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key, even one whose value is a large nested object, is skipped as
                    // a single unit. The unread name goes first and then its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse.Data.Subscription(
            currentPeriodEnd = currentPeriodEnd,
            currentPeriodStart = currentPeriodStart,
            gateway = gateway,
            gatewaySpecificData = gatewaySpecificData,
            limitations = limitations,
            name = name,
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupResponse.Data.Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested values are written through the same child adapters that read them. A null child
        // still writes its name, and the writer's serializeNulls setting decides whether the pair
        // appears.
        writer.beginObject()
        writer.name("currentPeriodEnd")
        integerAdapter.toJson(writer, value_.currentPeriodEnd)
        writer.name("currentPeriodStart")
        integerAdapter.toJson(writer, value_.currentPeriodStart)
        writer.name("gateway")
        stringAdapter.toJson(writer, value_.gateway)
        writer.name("gatewaySpecificData")
        gatewaySpecificDataAdapter.toJson(writer, value_.gatewaySpecificData)
        writer.name("limitations")
        limitationsAdapter.toJson(writer, value_.limitations)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
