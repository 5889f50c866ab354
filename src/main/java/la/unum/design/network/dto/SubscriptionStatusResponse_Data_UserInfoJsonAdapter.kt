/*
 * Converts between the JSON of a user record nested in subscription status data and
 * SubscriptionStatusResponse.Data.UserInfo. fromJson reads keys in any order and maps each one to
 * a local by its index in options. It hands each value to a shared adapter for its type: strings,
 * boxed Booleans, boxed Integers, or one of three list shapes. No property is required, so even an
 * empty object yields a UserInfo with every field null. toJson emits all twenty-one keys in the
 * options order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubscriptionStatusResponse_Data_UserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStatusResponse.Data.UserInfo>() {
    /**
     * Twenty-one names, indices 0 to 20, and the when in fromJson relies on this exact order.
     * Several JSON names differ from the property they fill: _id, __kind, UTCOffset, __v,
     * email_validated and subscription_status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdDate", "drafts", "email", "email_validated", "_id", "isDraftEnabled",
        "isFreeUser", "__kind", "lastActiveDate", "liveGridEnabled",
        "notificationSettings", "numMutual", "numTiles", "optIn", "password",
        "plan", "sessions", "subscription_status", "timezone", "UTCOffset", "__v"
    )

    /**
     * Reused for all nine string fields; the label only identifies the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "createdDate")
    /**
     * Built from a parameterized List of Draft type, so Moshi resolves a collection adapter that
     * delegates each element to the adapter it finds for Draft.
     */
    private val nullableListOfDraftAdapter = moshi.adapter<List<SubscriptionStatusResponse.Data.UserInfo.Draft>?>(
        Types.newParameterizedType(List::class.java, SubscriptionStatusResponse.Data.UserInfo.Draft::class.java),
        emptySet(), "drafts"
    )
    /**
     * Boxed Boolean so a JSON null yields null; shared by the five flag fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailValidated")
    /**
     * Elements are typed Any, so Moshi's generic object adapter decodes them into maps, lists,
     * strings, numbers or booleans without a fixed schema.
     */
    private val nullableListOfAnyAdapter = moshi.adapter<List<Any>?>(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(), "notificationSettings"
    )
    /**
     * Boxed Int shared by numMutual, numTiles, UTCOffset and __v.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numMutual")
    private val nullableListOfSessionAdapter = moshi.adapter<List<SubscriptionStatusResponse.Data.UserInfo.Session>?>(
        Types.newParameterizedType(List::class.java, SubscriptionStatusResponse.Data.UserInfo.Session::class.java),
        emptySet(), "sessions"
    )

    /**
     * Declared nullable, but it always returns an instance once the object is read. JSON that is
     * malformed still fails inside the delegated adapters. A duplicated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SubscriptionStatusResponse.Data.UserInfo? {
        var createdDate: String? = null
        var drafts: List<SubscriptionStatusResponse.Data.UserInfo.Draft>? = null
        var email: String? = null
        var emailValidated: Boolean? = null
        // _id is held as recordId and passed on as id.
        var recordId: String? = null
        var isDraftEnabled: Boolean? = null
        var isFreeUser: Boolean? = null
        var kind: String? = null
        var lastActiveDate: String? = null
        var liveGridEnabled: Boolean? = null
        var notificationSettings: List<Any>? = null
        var numMutual: Int? = null
        var numTiles: Int? = null
        var optIn: Boolean? = null
        var password: String? = null
        var plan: String? = null
        var sessions: List<SubscriptionStatusResponse.Data.UserInfo.Session>? = null
        var subscriptionStatus: String? = null
        var timezone: String? = null
        // Capitalised local mirrors the JSON key UTCOffset and feeds the constructor parameter
        // uTCOffset.
        var UTCOffset: Int? = null
        var v: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdDate = nullableStringAdapter.fromJson(reader)
                1 -> drafts = nullableListOfDraftAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> emailValidated = nullableBooleanAdapter.fromJson(reader)
                4 -> recordId = nullableStringAdapter.fromJson(reader)
                5 -> isDraftEnabled = nullableBooleanAdapter.fromJson(reader)
                6 -> isFreeUser = nullableBooleanAdapter.fromJson(reader)
                7 -> kind = nullableStringAdapter.fromJson(reader)
                8 -> lastActiveDate = nullableStringAdapter.fromJson(reader)
                9 -> liveGridEnabled = nullableBooleanAdapter.fromJson(reader)
                // A JSON null leaves notificationSettings null, while [] gives an empty list, so
                // callers can tell the two apart.
                10 -> notificationSettings = nullableListOfAnyAdapter.fromJson(reader)
                11 -> numMutual = nullableIntAdapter.fromJson(reader)
                12 -> numTiles = nullableIntAdapter.fromJson(reader)
                13 -> optIn = nullableBooleanAdapter.fromJson(reader)
                14 -> password = nullableStringAdapter.fromJson(reader)
                15 -> plan = nullableStringAdapter.fromJson(reader)
                16 -> sessions = nullableListOfSessionAdapter.fromJson(reader)
                17 -> subscriptionStatus = nullableStringAdapter.fromJson(reader)
                18 -> timezone = nullableStringAdapter.fromJson(reader)
                19 -> UTCOffset = nullableIntAdapter.fromJson(reader)
                20 -> v = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubscriptionStatusResponse.Data.UserInfo(
            createdDate = createdDate,
            drafts = drafts,
            email = email,
            emailValidated = emailValidated,
            id = recordId,
            isDraftEnabled = isDraftEnabled,
            isFreeUser = isFreeUser,
            kind = kind,
            lastActiveDate = lastActiveDate,
            liveGridEnabled = liveGridEnabled,
            notificationSettings = notificationSettings,
            numMutual = numMutual,
            numTiles = numTiles,
            optIn = optIn,
            password = password,
            plan = plan,
            sessions = sessions,
            subscriptionStatus = subscriptionStatus,
            timezone = timezone,
            uTCOffset = UTCOffset,
            v = v
        )
    }

    /**
     * Rejects null input; wrap with nullSafe() for nullable values. Every field, password
     * included, is written back under its JSON name, and null values are handed to the writer as
     * they are.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionStatusResponse.Data.UserInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate"); nullableStringAdapter.toJson(writer, value.createdDate)
        writer.name("drafts"); nullableListOfDraftAdapter.toJson(writer, value.drafts)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("email_validated"); nullableBooleanAdapter.toJson(writer, value.emailValidated)
        writer.name("_id"); nullableStringAdapter.toJson(writer, value.id)
        writer.name("isDraftEnabled"); nullableBooleanAdapter.toJson(writer, value.isDraftEnabled)
        writer.name("isFreeUser"); nullableBooleanAdapter.toJson(writer, value.isFreeUser)
        writer.name("__kind"); nullableStringAdapter.toJson(writer, value.kind)
        writer.name("lastActiveDate"); nullableStringAdapter.toJson(writer, value.lastActiveDate)
        writer.name("liveGridEnabled"); nullableBooleanAdapter.toJson(writer, value.liveGridEnabled)
        writer.name("notificationSettings"); nullableListOfAnyAdapter.toJson(writer, value.notificationSettings)
        writer.name("numMutual"); nullableIntAdapter.toJson(writer, value.numMutual)
        writer.name("numTiles"); nullableIntAdapter.toJson(writer, value.numTiles)
        writer.name("optIn"); nullableBooleanAdapter.toJson(writer, value.optIn)
        writer.name("password"); nullableStringAdapter.toJson(writer, value.password)
        writer.name("plan"); nullableStringAdapter.toJson(writer, value.plan)
        writer.name("sessions"); nullableListOfSessionAdapter.toJson(writer, value.sessions)
        writer.name("subscription_status"); nullableStringAdapter.toJson(writer, value.subscriptionStatus)
        writer.name("timezone"); nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("UTCOffset"); nullableIntAdapter.toJson(writer, value.uTCOffset)
        writer.name("__v"); nullableIntAdapter.toJson(writer, value.v)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubscriptionStatusResponse.Data.UserInfo)"
}
