/*
 * Converts between JSON and EmailsResponse for the top-level keys code, data and status. The
 * nested object goes to the Data adapter obtained from the same Moshi instance. fromJson reads the
 * keys in any order into local nullable holders and builds the response only after the object is
 * closed. A key that is missing or holds null raises a JsonDataException naming the property.
 * toJson writes the three keys in a fixed order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailsResponseJsonAdapter(
		moshi:Moshi
):JsonAdapter<EmailsResponse>() {
	/**
	 * The indices of these keys are the branch numbers in fromJson's when, so "code" is 0, "data"
	 * is 1 and "status" is 2; reordering this list without changing the branches would misroute
	 * values.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "status")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
	private val dataAdapter: JsonAdapter<EmailsResponse.Data> = moshi.adapter(EmailsResponse.Data::class.java, emptySet(), "data")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

	override fun fromJson(reader: JsonReader):EmailsResponse {
		reader.beginObject()
		var code: Int? = null
		var data: EmailsResponse.Data? = null
		var status: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If a key repeats, the later value overwrites the earlier one, so the last
				// occurrence wins.
				0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
				1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
				2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
				// Unknown name: skip it together with its value
				-1 -> {
					// selectName returns -1 without consuming the name, so the name is skipped
					// before its value.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The missing-property checks run only here, after the whole object has been read, so key
		// order in the input does not matter.
		return EmailsResponse(
				code = code ?: throw Util.missingProperty("code", "code", reader),
				data = data ?: throw Util.missingProperty("data_", "data", reader),
				status = status ?: throw Util.missingProperty("status", "status", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: EmailsResponse?) {
		// Null is rejected rather than written as JSON null; a caller that needs null output must
		// use the nullSafe wrapper.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("code")
		intAdapter.toJson(writer, value_.code)
		writer.name("data")
		dataAdapter.toJson(writer, value_.data)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(EmailsResponse)"
	}
}
