/*
 * Converts AuthResponse.Data to and from JSON. The constructor fetches one Moshi adapter per
 * distinct value type, and several properties share an adapter. fromJson reads keys in any order
 * into local nullable variables, using the options table to pick a branch. After the object ends
 * it enforces the six required properties, authToken, createdDate, email, email_validated, _id and
 * __v, and builds Data from all 21 values. toJson writes every property in one fixed order.
 * Renaming a JSON key means editing the options table, the error labels and the toJson names
 * together.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import la.unum.design.network.login.dto.AuthResponse.Data
import java.util.Date

@Suppress("DEPRECATION")
class AuthResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * The position of each name is the index that the when in fromJson matches. Index 0 is authToken
   * and index 20 is __v, so inserting a name shifts every later branch.
   */
  private val options: Options = Options.of("authToken", "createdDate", "drafts", "email",
      "fullName", "avatarUrl", "email_validated", "_id", "isDraftEnabled", "isFreeUser", "__kind",
      "liveGridEnabled", "notificationSettings", "numTiles", "optIn", "password", "plan", "sessions",
      "subscription_status", "UTCOffset", "__v")

  /**
   * The last argument only labels the lookup. This one adapter also serves email and _id, and a
   * null from it is treated as an error by each caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdDate")

  /**
   * Built for List<Draft>, so element and list nullability come from the declared Kotlin type, not
   * from the adapter. A JSON null for drafts yields a null list with no error.
   */
  private val draftsAdapter: JsonAdapter<List<Data.Draft?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data.Draft::class.java), emptySet(),
      "drafts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "emailValidated")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDraftEnabled")

  /**
   * Elements are read with Moshi's adapter for Any, so each setting comes back as a map, list,
   * string, Double, boolean or null, with no fixed shape.
   */
  private val notificationSettingsAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "notificationSettings")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "numTiles")

  private val sessionsAdapter: JsonAdapter<List<Data.Session?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data.Session::class.java),
      emptySet(), "sessions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "v")

  /**
   * For optional properties, an absent key and an explicit null both give null, so a caller cannot
   * tell them apart. For example, if email is missing, every other key is still read and only then
   * does missingProperty name email. Keys such as an unknown extra field fall to -1 and are
   * skipped. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Data {
    var authToken: String? = null
    var createdDate: Date? = null
    var drafts: List<Data.Draft?>? = null
    var email: String? = null
    var fullName: String? = null
    var avatarUrl: String? = null
    var emailValidated: Boolean? = null
    var id: String? = null
    var isDraftEnabled: Boolean? = null
    var isFreeUser: Boolean? = null
    var kind: String? = null
    var liveGridEnabled: Boolean? = null
    var notificationSettings: List<Any?>? = null
    var numTiles: Int? = null
    var optIn: Boolean? = null
    var password: String? = null
    var plan: String? = null
    var sessions: List<Data.Session?>? = null
    var subscriptionStatus: String? = null
    var uTCOffset: Int? = null
    var v: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
            "authToken", reader)
        1 -> createdDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
            "createdDate", reader)
        // No null check here, because drafts, sessions and notificationSettings are nullable in
        // Data.
        2 -> drafts = draftsAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        4 -> fullName = nullableStringAdapter.fromJson(reader)
        5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        // The first label is the Kotlin name and the second the JSON key, so errors point at both
        // emailValidated and email_validated.
        6 -> emailValidated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("emailValidated", "email_validated", reader)
        7 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        8 -> isDraftEnabled = nullableBooleanAdapter.fromJson(reader)
        9 -> isFreeUser = nullableBooleanAdapter.fromJson(reader)
        10 -> kind = nullableStringAdapter.fromJson(reader)
        11 -> liveGridEnabled = nullableBooleanAdapter.fromJson(reader)
        12 -> notificationSettings = notificationSettingsAdapter.fromJson(reader)
        13 -> numTiles = nullableIntAdapter.fromJson(reader)
        14 -> optIn = nullableBooleanAdapter.fromJson(reader)
        15 -> password = nullableStringAdapter.fromJson(reader)
        16 -> plan = nullableStringAdapter.fromJson(reader)
        17 -> sessions = sessionsAdapter.fromJson(reader)
        18 -> subscriptionStatus = nullableStringAdapter.fromJson(reader)
        19 -> uTCOffset = nullableIntAdapter.fromJson(reader)
        20 -> v = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "__v", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw runs in argument order, so when several required keys are missing the first
    // one listed here, authToken, is the one reported.
    return Data(
        authToken = authToken ?: throw Util.missingProperty("authToken", "authToken", reader),
        createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate",
            reader),
        drafts = drafts,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        fullName = fullName,
        avatarUrl = avatarUrl,
        emailValidated = emailValidated ?: throw Util.missingProperty("emailValidated",
            "email_validated", reader),
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        isDraftEnabled = isDraftEnabled,
        isFreeUser = isFreeUser,
        kind = kind,
        liveGridEnabled = liveGridEnabled,
        notificationSettings = notificationSettings,
        numTiles = numTiles,
        optIn = optIn,
        password = password,
        plan = plan,
        sessions = sessions,
        subscriptionStatus = subscriptionStatus,
        uTCOffset = uTCOffset,
        v = v ?: throw Util.missingProperty("v", "__v", reader)
    )
  }

  /**
   * Writes all 21 names in a fixed order regardless of the order they were read in. A null
   * optional value is written through writer.nullValue, which drops that name unless
   * serializeNulls is enabled on the writer. password is written whenever it is non-null.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    stringAdapter.toJson(writer, value_.authToken)
    writer.name("createdDate")
    dateAdapter.toJson(writer, value_.createdDate)
    writer.name("drafts")
    draftsAdapter.toJson(writer, value_.drafts)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("email_validated")
    booleanAdapter.toJson(writer, value_.emailValidated)
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isDraftEnabled")
    nullableBooleanAdapter.toJson(writer, value_.isDraftEnabled)
    writer.name("isFreeUser")
    nullableBooleanAdapter.toJson(writer, value_.isFreeUser)
    writer.name("__kind")
    nullableStringAdapter.toJson(writer, value_.kind)
    writer.name("liveGridEnabled")
    nullableBooleanAdapter.toJson(writer, value_.liveGridEnabled)
    writer.name("notificationSettings")
    notificationSettingsAdapter.toJson(writer, value_.notificationSettings)
    writer.name("numTiles")
    nullableIntAdapter.toJson(writer, value_.numTiles)
    writer.name("optIn")
    nullableBooleanAdapter.toJson(writer, value_.optIn)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("plan")
    nullableStringAdapter.toJson(writer, value_.plan)
    writer.name("sessions")
    sessionsAdapter.toJson(writer, value_.sessions)
    writer.name("subscription_status")
    nullableStringAdapter.toJson(writer, value_.subscriptionStatus)
    writer.name("UTCOffset")
    nullableIntAdapter.toJson(writer, value_.uTCOffset)
    writer.name("__v")
    intAdapter.toJson(writer, value_.v)
    writer.endObject()
  }

  /**
   * The text returned is GeneratedJsonAdapter(AuthResponse.Data); the 37 only presizes the
   * builder.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AuthResponse.Data").append(')') }
}
