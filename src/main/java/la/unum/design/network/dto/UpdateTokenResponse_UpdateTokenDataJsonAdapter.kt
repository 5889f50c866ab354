/*
 * Reads and writes UpdateTokenResponse$UpdateTokenData as a JSON object with Moshi. fromJson walks
 * the object's keys once and matches each against options. It stores each value in a local
 * nullable variable and builds the data class only after endObject, so the key order in the input
 * does not matter. Delegate adapters for String, String? and Int come from the Moshi instance at
 * construction and convert values in both directions. toJson writes all eight keys in a fixed
 * order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTokenResponse_UpdateTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<`UpdateTokenResponse$UpdateTokenData`>() {
    /**
     * Each name's index here is its case number in the when in fromJson, so reordering or
     * inserting names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate",
            "google_purchase_token", "_id", "plan", "purchased_via", "subscription_status", "user",
            "__v")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdDate")

    /**
     * Used for purchased_via, subscription_status and user, the only fields that accept a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "purchasedVia")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * A key seen twice keeps its last value. For the four required strings and __v, an explicit
     * null throws via Util.unexpectedNull inside the loop, and a missing key throws via
     * Util.missingProperty after it. Example: {"plan":"p","extra":1} skips extra, then fails on
     * createdDate, the first required argument checked.
     */
    override fun fromJson(reader: JsonReader): `UpdateTokenResponse$UpdateTokenData` {
        var createdDate: String? = null
        var googlePurchaseToken: String? = null
        var id: String? = null
        var plan: String? = null
        var purchasedVia: String? = null
        var subscriptionStatus: String? = null
        var user: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> createdDate = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createdDate",
                                "createdDate",
                                reader)
                1 -> googlePurchaseToken = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("googlePurchaseToken", "google_purchase_token", reader)
                2 -> id = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id",
                                "_id",
                                reader)
                3 -> plan = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("plan",
                                "plan",
                                reader)
                // Nullable fields end up null both when the JSON value is null and when the key is
                // absent.
                4 -> purchasedVia = this.nullableStringAdapter.fromJson(reader)
                5 -> subscriptionStatus = this.nullableStringAdapter.fromJson(reader)
                6 -> user = this.nullableStringAdapter.fromJson(reader)
                7 -> version = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "__v", reader)
                -1 -> {
                    // selectName returned -1 for an unknown key, so both its name and its value
                    // must be consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return `UpdateTokenResponse$UpdateTokenData`(createdDate ?:
                throw Util.missingProperty("createdDate", "createdDate", reader), googlePurchaseToken
                ?: throw Util.missingProperty("googlePurchaseToken", "google_purchase_token", reader),
                id ?: throw Util.missingProperty("id", "_id",
                        reader), plan ?: throw Util.missingProperty("plan", "plan",
                reader), purchasedVia, subscriptionStatus, user,
                version ?: throw Util.missingProperty("version", "__v", reader))
    }

    override fun toJson(writer: JsonWriter, value: `UpdateTokenResponse$UpdateTokenData`?) {
        // Only non-null records are written; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("createdDate")
        stringAdapter.toJson(writer, value.createdDate)
        writer.name("google_purchase_token")
        stringAdapter.toJson(writer, value.googlePurchaseToken)
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("plan")
        stringAdapter.toJson(writer, value.plan)
        writer.name("purchased_via")
        // A null property goes to the writer as a null value, and whether its key appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.purchasedVia)
        writer.name("subscription_status")
        nullableStringAdapter.toJson(writer, value.subscriptionStatus)
        writer.name("user")
        nullableStringAdapter.toJson(writer, value.user)
        writer.name("__v")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateTokenResponse.UpdateTokenData)"
    }
}
