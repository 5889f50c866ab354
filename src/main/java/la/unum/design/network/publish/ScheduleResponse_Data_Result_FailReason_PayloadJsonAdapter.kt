/*
 * Converts a ScheduleResponse.Data.Result.FailReason.Payload to and from a JSON object whose only
 * known key is failedSubJobId. Any other key is skipped on read. An absent or null failedSubJobId
 * gives a Payload whose field is null.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `ScheduleResponse_Data_Result_FailReason_PayloadJsonAdapter`(moshi: Moshi) : JsonAdapter<ScheduleResponse.Data.Result.FailReason.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failedSubJobId")

    private val failedSubJobIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	emptySet(), "failedSubJobId")

    /**
     * For {"failedSubJobId":"j1","extra":[1,2]}, selectName returns 0 and then -1, and skipValue
     * passes over the whole array. The result holds "j1".
     */
    override fun fromJson(reader: JsonReader): ScheduleResponse.Data.Result.FailReason.Payload {
	reader.beginObject()

	var failedSubJobId: String? = null
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		    -1 -> {
			// Unknown name: skip it and its value.
			reader.skipName()
			reader.skipValue()
		    }
		    0 -> {
			failedSubJobId = failedSubJobIdAdapter.fromJson(reader)
		    }
		}
	}

	reader.endObject()

	return ScheduleResponse.Data.Result.FailReason.Payload(
	    failedSubJobId)
    }

    /**
     * A null Payload throws NullPointerException, and wrapping the adapter with nullSafe() writes
     * JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleResponse.Data.Result.FailReason.Payload?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

	writer.beginObject()
	writer.name("failedSubJobId")
	failedSubJobIdAdapter.toJson(writer, value_.failedSubJobId)
	writer.endObject()
    }

    override fun toString(): String =
	"GeneratedJsonAdapter(ScheduleResponse.Data.Result.FailReason.Payload)"
}
