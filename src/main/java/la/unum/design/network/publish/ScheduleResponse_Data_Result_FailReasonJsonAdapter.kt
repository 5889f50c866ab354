/*
 * Converts a ScheduleResponse.Data.Result.FailReason to and from a JSON object with two optional
 * keys, payload and type. Neither key is required, so {} reads as a FailReason with both fields
 * null. The payload value is read and written through the adapter Moshi supplies for Payload.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `ScheduleResponse_Data_Result_FailReasonJsonAdapter`(moshi: Moshi) : JsonAdapter<ScheduleResponse.Data.Result.FailReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "type")

    private val payloadAdapter: JsonAdapter<ScheduleResponse.Data.Result.FailReason.Payload> =
	moshi.adapter(ScheduleResponse.Data.Result.FailReason.Payload::class.java,
	emptySet(), "payload")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
	"type")

    /**
     * Other keys are skipped with their values, and a repeated key keeps its last value. For
     * {"type":"t","x":{}}, the result has type "t" and a null payload.
     */
    override fun fromJson(reader: JsonReader): ScheduleResponse.Data.Result.FailReason {
	reader.beginObject()

	var payload: ScheduleResponse.Data.Result.FailReason.Payload? = null
	var type: String? = null
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		    -1 -> {
			// Unknown name: skip it and its value.
			reader.skipName()
			reader.skipValue()
		    }
		    0 -> {
			payload = payloadAdapter.fromJson(reader)
		    }
		    1 -> {
			type = typeAdapter.fromJson(reader)
		    }
		}
	}

	reader.endObject()

	return ScheduleResponse.Data.Result.FailReason(
	    payload,
	    type)
    }

    /**
     * A null FailReason throws, and both fields are always written under their JSON names.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleResponse.Data.Result.FailReason?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

	writer.beginObject()
	writer.name("payload")
	payloadAdapter.toJson(writer, value_.payload)
	writer.name("type")
	typeAdapter.toJson(writer, value_.type)
	writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse.Data.Result.FailReason)"
}
