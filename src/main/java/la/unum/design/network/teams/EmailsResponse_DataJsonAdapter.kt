/*
 * Converts between JSON and EmailsResponse.Data, covering 24 keys from account details to drafts,
 * sessions and settings. Five adapters from the same Moshi instance cover strings, booleans, ints
 * and the lists of drafts, sessions and untyped settings, and the string, boolean and int adapters
 * are each shared by many fields. fromJson fills one local holder per key, in any order, and
 * builds Data once the object ends. A missing key leaves its field null, and no key is required.
 * toJson writes every field back under its JSON key.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmailsResponse_DataJsonAdapter(
		moshi:Moshi
):JsonAdapter<EmailsResponse.Data>() {
	/**
	 * A key's position here is its branch number in fromJson, so "authToken" is 0, "_id" is 7 and
	 * "__v" is 23. Inserting a key in the middle shifts every later index, and each when branch
	 * must be renumbered to match.
	 */
	private val options = JsonReader.Options.of("authToken", "avatarUrl", "createdDate", "drafts", "email",
			"email_validated", "fullName", "_id", "isDraftEnabled", "isFreeUser", "__kind",
			"lastActiveDate", "liveGridEnabled", "notificationSettings", "numMutual", "numTiles",
			"optIn", "password", "plan", "sessions", "subscription_status", "timezone",
			"UTCOffset", "__v")
	/**
	 * A single string adapter serves all eleven string fields; the "authToken" argument is only
	 * the name Moshi reports with this adapter.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "authToken")
	/**
	 * Decodes "drafts" as a JSON array and converts each element with Moshi's Draft adapter.
	 */
	private val nullableListOfNullableDraftAdapter: JsonAdapter<List<EmailsResponse.Data.Draft?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EmailsResponse.Data.Draft::class.java), emptySet(), "drafts")
	/**
	 * The boxed Boolean type is requested so the field can hold null. The same adapter also reads
	 * isDraftEnabled, isFreeUser, liveGridEnabled and optIn.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailValidated")
	/**
	 * Elements typed Any come back as Moshi's generic values, so a JSON number such as 3 arrives
	 * as the Double 3.0 and an object arrives as a Map.
	 */
	private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "notificationSettings")
	/**
	 * The boxed Int type allows null. numTiles, UTCOffset and __v share this adapter with
	 * numMutual.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numMutual")
	private val nullableListOfNullableSessionAdapter: JsonAdapter<List<EmailsResponse.Data.Session?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EmailsResponse.Data.Session::class.java), emptySet(), "sessions")

	override fun fromJson(reader: JsonReader):EmailsResponse.Data {
		reader.beginObject()
		var authToken: String? = null
		var avatarUrl: String? = null
		var createdDate: String? = null
		var drafts: List<EmailsResponse.Data.Draft?>? = null
		var email: String? = null
		var emailValidated: Boolean? = null
		var fullName: String? = null
		var id: String? = null
		var isDraftEnabled: Boolean? = null
		var isFreeUser: Boolean? = null
		var kind: String? = null
		var lastActiveDate: String? = null
		var liveGridEnabled: Boolean? = null
		var notificationSettings: List<Any?>? = null
		var numMutual: Int? = null
		var numTiles: Int? = null
		var optIn: Boolean? = null
		var password: String? = null
		var plan: String? = null
		var sessions: List<EmailsResponse.Data.Session?>? = null
		var subscriptionStatus: String? = null
		var timezone: String? = null
		var uTCOffset: Int? = null
		// Holds the "__v" value; it is passed to the constructor parameter v.
		var version: Int? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// There is no null check on any branch, so whatever the adapter returns is kept. A
				// repeated key overwrites the earlier value.
				0 -> authToken = stringAdapter.fromJson(reader)
				1 -> avatarUrl = stringAdapter.fromJson(reader)
				2 -> createdDate = stringAdapter.fromJson(reader)
				3 -> drafts = nullableListOfNullableDraftAdapter.fromJson(reader)
				4 -> email = stringAdapter.fromJson(reader)
				5 -> emailValidated = booleanAdapter.fromJson(reader)
				6 -> fullName = stringAdapter.fromJson(reader)
				7 -> id = stringAdapter.fromJson(reader)
				8 -> isDraftEnabled = booleanAdapter.fromJson(reader)
				9 -> isFreeUser = booleanAdapter.fromJson(reader)
				10 -> kind = stringAdapter.fromJson(reader)
				11 -> lastActiveDate = stringAdapter.fromJson(reader)
				12 -> liveGridEnabled = booleanAdapter.fromJson(reader)
				13 -> notificationSettings = nullableListOfNullableAnyAdapter.fromJson(reader)
				14 -> numMutual = nullableIntAdapter.fromJson(reader)
				15 -> numTiles = nullableIntAdapter.fromJson(reader)
				16 -> optIn = booleanAdapter.fromJson(reader)
				17 -> password = stringAdapter.fromJson(reader)
				18 -> plan = stringAdapter.fromJson(reader)
				19 -> sessions = nullableListOfNullableSessionAdapter.fromJson(reader)
				20 -> subscriptionStatus = stringAdapter.fromJson(reader)
				21 -> timezone = stringAdapter.fromJson(reader)
				22 -> uTCOffset = nullableIntAdapter.fromJson(reader)
				23 -> version = nullableIntAdapter.fromJson(reader)
				// Unknown name: skip it together with its value
				-1 -> {
					// selectName leaves an unmatched name unread, so it must be skipped here
					// before its value is skipped.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Fields whose keys never appeared are still null from their initial values, so an empty
		// object {} yields a Data with all 24 fields null.
		return EmailsResponse.Data(
				authToken = authToken,
				avatarUrl = avatarUrl,
				createdDate = createdDate,
				drafts = drafts,
				email = email,
				emailValidated = emailValidated,
				fullName = fullName,
				id = id,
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
				uTCOffset = uTCOffset,
				v = version
		)
	}

	/**
	 * Null is rejected rather than written as JSON null; wrap the adapter with nullSafe to allow
	 * it.
	 */
	override fun toJson(writer: JsonWriter, value_: EmailsResponse.Data?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Every key is written even when its field is null. Whether a null pair actually appears
		// in the output depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("authToken")
		stringAdapter.toJson(writer, value_.authToken)
		writer.name("avatarUrl")
		stringAdapter.toJson(writer, value_.avatarUrl)
		writer.name("createdDate")
		stringAdapter.toJson(writer, value_.createdDate)
		writer.name("drafts")
		nullableListOfNullableDraftAdapter.toJson(writer, value_.drafts)
		writer.name("email")
		stringAdapter.toJson(writer, value_.email)
		writer.name("email_validated")
		booleanAdapter.toJson(writer, value_.emailValidated)
		writer.name("fullName")
		stringAdapter.toJson(writer, value_.fullName)
		writer.name("_id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("isDraftEnabled")
		booleanAdapter.toJson(writer, value_.isDraftEnabled)
		writer.name("isFreeUser")
		booleanAdapter.toJson(writer, value_.isFreeUser)
		writer.name("__kind")
		stringAdapter.toJson(writer, value_.kind)
		writer.name("lastActiveDate")
		stringAdapter.toJson(writer, value_.lastActiveDate)
		writer.name("liveGridEnabled")
		booleanAdapter.toJson(writer, value_.liveGridEnabled)
		writer.name("notificationSettings")
		nullableListOfNullableAnyAdapter.toJson(writer, value_.notificationSettings)
		writer.name("numMutual")
		nullableIntAdapter.toJson(writer, value_.numMutual)
		writer.name("numTiles")
		nullableIntAdapter.toJson(writer, value_.numTiles)
		writer.name("optIn")
		booleanAdapter.toJson(writer, value_.optIn)
		writer.name("password")
		stringAdapter.toJson(writer, value_.password)
		writer.name("plan")
		stringAdapter.toJson(writer, value_.plan)
		writer.name("sessions")
		nullableListOfNullableSessionAdapter.toJson(writer, value_.sessions)
		writer.name("subscription_status")
		stringAdapter.toJson(writer, value_.subscriptionStatus)
		writer.name("timezone")
		stringAdapter.toJson(writer, value_.timezone)
		writer.name("UTCOffset")
		nullableIntAdapter.toJson(writer, value_.uTCOffset)
		writer.name("__v")
		// The v property is written back under "__v", the same key fromJson reads it from.
		nullableIntAdapter.toJson(writer, value_.v)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(EmailsResponse.Data)"
	}
}
