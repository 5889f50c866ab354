/*
 * Converts between UpdateSubscriptionRequest and its JSON body. All four keys are required strings
 * decoded by one shared adapter. An explicit null fails inside the read loop, while a missing key
 * is caught after endObject by checks run in declaration order. toJson writes the four keys in a
 * fixed order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSubscriptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateSubscriptionRequest>() {

    /**
     * Positions 0 to 3 here select the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "google_purchase_token",
        "google_order_id",
        "purchased_via",
        "plan"
    )

    /**
     * One String adapter is reused for all four properties; the label only names the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionToken")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. Example:
     * {"google_purchase_token":"t","google_order_id":null} throws unexpectedNull for
     * subscriptionId at index 1, before the loop ends.
     */
    override fun fromJson(reader: JsonReader): UpdateSubscriptionRequest? {
        var token: String? = null
        var orderId: String? = null
        var purchasedVia: String? = null
        var plan: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionToken", "google_purchase_token", reader
                )
                1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptionId", "google_order_id", reader
                )
                2 -> purchasedVia = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchasedVia", "purchased_via", reader
                )
                3 -> plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "plan", "plan", reader
                )
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Validaciones equivalentes a campos no-nullable
        if (token == null) {
            // Reached only when the key never appeared, since a present null already threw. When
            // several keys are absent, this first check is the one reported.
            throw Util.missingProperty("subscriptionToken", "google_purchase_token", reader)
        }
        if (orderId == null) {
            throw Util.missingProperty("subscriptionId", "google_order_id", reader)
        }
        if (purchasedVia == null) {
            throw Util.missingProperty("purchasedVia", "purchased_via", reader)
        }
        if (plan == null) {
            throw Util.missingProperty("plan", "plan", reader)
        }

        return UpdateSubscriptionRequest(
            subscriptionToken = token,
            subscriptionId = orderId,
            purchasedVia = purchasedVia,
            plan = plan
        )
    }

    /**
     * Null input throws, so nullable use needs nullSafe(). The four values are non-null Strings,
     * so each key is written with a string value.
     */
    override fun toJson(writer: JsonWriter, value: UpdateSubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("google_purchase_token"); stringAdapter.toJson(writer, value.subscriptionToken)
        writer.name("google_order_id");       stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("purchased_via");         stringAdapter.toJson(writer, value.purchasedVia)
        writer.name("plan");                  stringAdapter.toJson(writer, value.plan)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateSubscriptionRequest)"
}
