/*
 * Reads and writes SubscriptionDetails as one JSON object by walking its keys and handing each
 * value to a type-specific adapter taken from Moshi at construction. The GatewaySpecificData and
 * Limitations values go through their own adapters, which parse their fields the same way.
 * fromJson accepts keys in any order and ignores unknown ones, while toJson writes all seven keys
 * in one fixed order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionDetails>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; moving a name without moving its branch puts values into the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPeriodEnd",
            "currentPeriodStart", "gateway", "gatewaySpecificData", "limitations", "name", "status")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "currentPeriodEnd")

    /**
     * One instance serves gateway, name and status alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gateway")

    private val nullableGatewaySpecificDataAdapter:
        JsonAdapter<SubscriptionDetails.GatewaySpecificData?> = moshi.adapter(SubscriptionDetails.GatewaySpecificData::class.java,
            emptySet(), "gatewaySpecificData")

    private val nullableLimitationsAdapter: JsonAdapter<SubscriptionDetails.Limitations?> =
            moshi.adapter(SubscriptionDetails.Limitations::class.java, emptySet(), "limitations")

    override fun fromJson(reader: JsonReader): SubscriptionDetails {
        // Every field starts null, so a key absent from the input stays null in the result, and a
        // key seen twice keeps its last value.
        var currentPeriodEnd: Int? = null
        var currentPeriodStart: Int? = null
        var gateway: String? = null
        var gatewaySpecificData: SubscriptionDetails.GatewaySpecificData? = null
        var limitations: SubscriptionDetails.Limitations? = null
        var name: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // The boxed Int adapter accepts JSON null, while a fractional or out-of-range number
            // throws instead of being truncated.
            0 -> currentPeriodEnd = nullableIntAdapter.fromJson(reader)
            1 -> currentPeriodStart = nullableIntAdapter.fromJson(reader)
            2 -> gateway = nullableStringAdapter.fromJson(reader)
            3 -> gatewaySpecificData = nullableGatewaySpecificDataAdapter.fromJson(reader)
            4 -> limitations = nullableLimitationsAdapter.fromJson(reader)
            5 -> name = nullableStringAdapter.fromJson(reader)
            6 -> status = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return SubscriptionDetails(
        currentPeriodEnd = currentPeriodEnd,
        currentPeriodStart = currentPeriodStart,
        gateway = gateway,
        gatewaySpecificData = gatewaySpecificData,
        limitations = limitations,
        name = name,
        status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still named here; whether they reach the output depends on the writer's
        // serializeNulls setting.
        writer.name("currentPeriodEnd")
        nullableIntAdapter.toJson(writer, value.currentPeriodEnd)

        writer.name("currentPeriodStart")
        nullableIntAdapter.toJson(writer, value.currentPeriodStart)

        writer.name("gateway")
        nullableStringAdapter.toJson(writer, value.gateway)

        writer.name("gatewaySpecificData")
        nullableGatewaySpecificDataAdapter.toJson(writer, value.gatewaySpecificData)

        writer.name("limitations")
        nullableLimitationsAdapter.toJson(writer, value.limitations)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    /**
     * The argument is only the builder's starting capacity and does not change the text.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("SubscriptionDetails").append(')')
    }
}
