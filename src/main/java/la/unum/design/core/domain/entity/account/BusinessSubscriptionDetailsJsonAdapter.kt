/*
 * Converts BusinessSubscriptionDetails to and from a JSON object with two required keys,
 * freeTrialEnd and isSubscriptionActive. fromJson matches each key by its index in options and
 * reads its value with the long or boolean adapter from the Moshi instance. It builds the object
 * only after the JSON object is closed, and toJson writes the same two keys in a fixed order.
 */
package la.unum.design.core.domain.entity.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BusinessSubscriptionDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessSubscriptionDetails>() {

    /**
     * The position of each name here is the number selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "freeTrialEnd",
        "isSubscriptionActive"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "freeTrialEnd")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSubscriptionActive")

    override fun fromJson(reader: JsonReader): BusinessSubscriptionDetails {
        var freeTrialEnd: Long? = null
        var isSubscriptionActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a key that occurs twice keeps its last
                // value.
                0 -> freeTrialEnd = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("freeTrialEnd", "freeTrialEnd", reader)
                1 -> isSubscriptionActive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSubscriptionActive", "isSubscriptionActive", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which surfaces here as a
        // missing-property error rather than a default.
        return BusinessSubscriptionDetails(
            freeTrialEnd ?: throw Util.missingProperty("freeTrialEnd", "freeTrialEnd", reader),
            isSubscriptionActive
                ?: throw Util.missingProperty("isSubscriptionActive", "isSubscriptionActive", reader)
        )
    }

    /**
     * A null value throws, so callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: BusinessSubscriptionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeTrialEnd")
        longAdapter.toJson(writer, value_.freeTrialEnd)
        writer.name("isSubscriptionActive")
        booleanAdapter.toJson(writer, value_.isSubscriptionActive)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BusinessSubscriptionDetails)"
}
