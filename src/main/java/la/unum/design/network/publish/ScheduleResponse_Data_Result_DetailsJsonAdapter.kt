/*
 * Converts a ScheduleResponse.Data.Result.Details to and from a JSON object with Moshi. fromJson
 * collects ten known keys into local variables and skips any other key. It builds Details only
 * after the object is closed. assetUrl, groupId and integrationIds must be present and non-null.
 * The other seven fields accept absence or null. toJson writes all ten keys in the same order as
 * the name table.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `ScheduleResponse_Data_Result_DetailsJsonAdapter`(moshi: Moshi) : JsonAdapter<ScheduleResponse.Data.Result.Details>() {
    /**
     * The branch numbers in fromJson are positions in this list, so the two must stay in the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetUrl",
	"caption", "groupId", "integrationIds", "notificationJobId", "notifyBefore", "notifyOnError",
	"notifyVia", "scheduledBy", "type")

    /**
     * This adapter is shared by assetUrl and groupId. fromJson turns a JSON null for either into
     * an unexpectedNull error instead of storing null.
     */
    private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	emptySet(), "assetUrl")

    /**
     * This adapter is shared by caption and the six notify, scheduler and type fields, all of
     * which keep a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	emptySet(), "caption")

    /**
     * Reads a JSON array of strings as a List<String>. An empty array gives an empty list and
     * passes the required check, and only null or a missing key fails.
     */
    private val integrationIdsAdapter: JsonAdapter<List<String>> =
	moshi.adapter(Types.newParameterizedType(List::class.java,
	String::class.java), emptySet(), "integrationIds")

    /**
     * If a key appears twice, the last value wins. For
     * {"assetUrl":"u","groupId":"g","integrationIds":[]}, the result has an empty integration list
     * and null for every optional field.
     */
    override fun fromJson(reader: JsonReader): ScheduleResponse.Data.Result.Details {
	reader.beginObject()

	var assetUrl: String? = null
	var caption: String? = null
	var groupId: String? = null
	var integrationIds: List<String>? = null
	var notificationJobId: String? = null
	var notifyBefore: String? = null
	var notifyOnError: String? = null
	var notifyVia: String? = null
	var scheduledBy: String? = null
	var type: String? = null
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		    -1 -> {
			// Unknown name: skip it and its value.
			reader.skipName()
			reader.skipValue()
		    }
		    0 -> assetUrl = requiredStringAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("assetUrl", "assetUrl", reader)
		    1 -> caption = nullableStringAdapter.fromJson(reader)
		    2 -> groupId = requiredStringAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("groupId", "groupId", reader)
		    3 -> integrationIds = integrationIdsAdapter.fromJson(reader)
			?: throw Util.unexpectedNull("integrationIds", "integrationIds", reader)
		    4 -> notificationJobId = nullableStringAdapter.fromJson(reader)
		    5 -> notifyBefore = nullableStringAdapter.fromJson(reader)
		    6 -> notifyOnError = nullableStringAdapter.fromJson(reader)
		    7 -> notifyVia = nullableStringAdapter.fromJson(reader)
		    8 -> scheduledBy = nullableStringAdapter.fromJson(reader)
		    9 -> type = nullableStringAdapter.fromJson(reader)
		}
	}

	reader.endObject()

	// Missing required keys are reported here, after the whole object has been read. The error
	// carries both the property name and the JSON name.
	return ScheduleResponse.Data.Result.Details(
	    assetUrl ?: throw Util.missingProperty("assetUrl", "assetUrl", reader),
	    caption,
	    groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
	    integrationIds ?: throw Util.missingProperty("integrationIds", "integrationIds", reader),
	    notificationJobId,
	    notifyBefore,
	    notifyOnError,
	    notifyVia,
	    scheduledBy,
	    type)
    }

    /**
     * A null value throws rather than writing JSON null. The nullable fields are passed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleResponse.Data.Result.Details?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

	writer.beginObject()
	writer.name("assetUrl")
	requiredStringAdapter.toJson(writer, value_.assetUrl)
	writer.name("caption")
	nullableStringAdapter.toJson(writer, value_.caption)
	writer.name("groupId")
	requiredStringAdapter.toJson(writer, value_.groupId)
	writer.name("integrationIds")
	integrationIdsAdapter.toJson(writer, value_.integrationIds)
	writer.name("notificationJobId")
	nullableStringAdapter.toJson(writer, value_.notificationJobId)
	writer.name("notifyBefore")
	nullableStringAdapter.toJson(writer, value_.notifyBefore)
	writer.name("notifyOnError")
	nullableStringAdapter.toJson(writer, value_.notifyOnError)
	writer.name("notifyVia")
	nullableStringAdapter.toJson(writer, value_.notifyVia)
	writer.name("scheduledBy")
	nullableStringAdapter.toJson(writer, value_.scheduledBy)
	writer.name("type")
	nullableStringAdapter.toJson(writer, value_.type)
	writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse.Data.Result.Details)"
}
