/*
 * Converts between the JSON of a subscription status record and SubscriptionStatusResponse.Data.
 * fromJson reads the object once. It matches each key by its index in options and passes the value
 * to one of four type-specific adapters, which are built from the Moshi instance at construction.
 * Unknown keys are skipped. Only plan and purchased_via are required: a JSON null for either fails
 * at once, and an absent key fails after the object closes. toJson writes the same ten keys back
 * in a fixed order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionStatusResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionStatusResponse.Data>() {
    /**
     * Key order is a contract: selectName returns the position in this list, and each branch of
     * the when in fromJson depends on it, so inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdDate", "google_order_id", "google_purchase_token", "_id", "plan",
        "purchased_via", "subscription_status", "user", "user_info", "__v"
    )

    /**
     * One String adapter serves every optional string field; the trailing name only labels the
     * lookup for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdDate")

    /**
     * Same String type, used where the property must be non-null; a JSON null still comes back as
     * null, so each caller turns that result into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "plan")

    private val nullableUserInfoAdapter: JsonAdapter<SubscriptionStatusResponse.Data.UserInfo?> =
        moshi.adapter(SubscriptionStatusResponse.Data.UserInfo::class.java, emptySet(), "userInfo")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null for __v yields null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "v")

    /**
     * A repeated key overwrites, so the last occurrence wins. Example:
     * {"plan":"pro","_id":"a","extra":1} sets plan via index 4 and localId via index 3, and skips
     * extra via -1. It then throws missingProperty for purchasedVia, because that key never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): SubscriptionStatusResponse.Data {
        var createdDate: String? = null
        var googleOrderId: String? = null
        var googlePurchaseToken: String? = null
        var plan: String? = null
        var purchasedVia: String? = null
        var subscriptionStatus: String? = null
        var user: String? = null
        var userInfo: SubscriptionStatusResponse.Data.UserInfo? = null
        var v: Int? = null
        var localId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdDate = nullableStringAdapter.fromJson(reader)
                1 -> googleOrderId = nullableStringAdapter.fromJson(reader)
                2 -> googlePurchaseToken = nullableStringAdapter.fromJson(reader)
                // "_id" lands in localId and is passed to the constructor as id.
                3 -> localId = nullableStringAdapter.fromJson(reader)
                // A present but null plan throws here with both the property and JSON names,
                // before the rest of the object is read.
                4 -> plan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan", reader)
                5 -> purchasedVia = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchasedVia", "purchased_via", reader
                )
                6 -> subscriptionStatus = nullableStringAdapter.fromJson(reader)
                7 -> user = nullableStringAdapter.fromJson(reader)
                8 -> userInfo = nullableUserInfoAdapter.fromJson(reader)
                9 -> v = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is only known once every key has been seen, so the required checks follow
        // endObject.
        if (plan == null) {
            throw Util.missingProperty("plan", "plan", reader)
        }
        if (purchasedVia == null) {
            throw Util.missingProperty("purchasedVia", "purchased_via", reader)
        }

        return SubscriptionStatusResponse.Data(
            createdDate = createdDate,
            googleOrderId = googleOrderId,
            googlePurchaseToken = googlePurchaseToken,
            id = localId,
            plan = plan,
            purchasedVia = purchasedVia,
            subscriptionStatus = subscriptionStatus,
            user = user,
            userInfo = userInfo,
            v = v
        )
    }

    /**
     * Null input is rejected; a nullable result needs this adapter wrapped with nullSafe().
     * Optional fields are still handed to their adapters when null.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionStatusResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate"); nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("google_order_id"); nullableStringAdapter.toJson(writer, value.googleOrderId)
        writer.name("google_purchase_token"); nullableStringAdapter.toJson(writer, value.googlePurchaseToken)
        writer.name("_id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("plan"); stringAdapter.toJson(writer, value.plan)
        writer.name("purchased_via"); stringAdapter.toJson(writer, value.purchasedVia)
        writer.name("subscription_status"); nullableStringAdapter.toJson(writer, value.subscriptionStatus)
        writer.name("user"); nullableStringAdapter.toJson(writer, value.user)
        writer.name("user_info"); nullableUserInfoAdapter.toJson(writer, value.userInfo)
        writer.name("__v"); nullableIntAdapter.toJson(writer, value.v)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubscriptionStatusResponse.Data)"
}
