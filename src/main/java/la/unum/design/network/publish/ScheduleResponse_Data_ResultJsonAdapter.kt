/*
 * Converts a ScheduleResponse.Data.Result to and from a JSON object with Moshi. fromJson matches
 * each key against a fixed name table and sends each value to the adapter for its type. It keeps
 * the values in local variables and builds the Result once the object is closed. toJson writes the
 * same thirteen keys back in table order. The data, _id and nextRunAt values are required, and
 * every other value may be absent or null.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `ScheduleResponse_Data_ResultJsonAdapter`(moshi: Moshi) : JsonAdapter<ScheduleResponse.Data.Result>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by those positions, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
	"failCount", "failReason", "failedAt", "_id", "lastFinishedAt", "lastModifiedBy", "lastRunAt",
	"lockedAt", "name", "nextRunAt", "priority", "type")

    private val dataAdapter: JsonAdapter<ScheduleResponse.Data.Result.Details> =
	moshi.adapter(ScheduleResponse.Data.Result.Details::class.java, emptySet(), "data")

    /**
     * A single nullable Int adapter serves both failCount and priority, so a JSON null for either
     * gives a null field instead of an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
	"failCount")

    private val failReasonAdapter: JsonAdapter<ScheduleResponse.Data.Result.FailReason> =
	moshi.adapter(ScheduleResponse.Data.Result.FailReason::class.java, emptySet(),
	"failReason")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
	"failedAt")

    /**
     * This non-null String adapter is shared by _id and nextRunAt, and fromJson pairs each use
     * with an unexpectedNull check.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * lastModifiedBy and lockedAt are read untyped, so any JSON shape is accepted as Moshi's
     * generic maps, lists, strings, numbers or booleans.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "lastModifiedBy")

    /**
     * If a key appears twice, the last value wins, because each branch overwrites its variable.
     * For {"_id":"a","data":{...},"nextRunAt":"b","x":1}, selectName yields 4, 0, 10 and -1, and x
     * is skipped.
     */
    override fun fromJson(reader: JsonReader): ScheduleResponse.Data.Result {
	reader.beginObject()

	var details: ScheduleResponse.Data.Result.Details? = null
	var failCount: Int? = null
	var failReason: ScheduleResponse.Data.Result.FailReason? = null
	var failedAt: String? = null
	var id: String? = null
	var lastFinishedAt: String? = null
	var lastModifiedBy: Any? = null
	var lastRunAt: String? = null
	var lockedAt: Any? = null
	var name: String? = null
	var nextRunAt: String? = null
	var priority: Int? = null
	var type: String? = null
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		    -1 -> {
			// Unknown name: skip it and its value.
			reader.skipName()
			reader.skipValue()
		    }
		    0 -> {
			// An explicit JSON null for data fails here at once. A missing data key is only caught
			// after the loop.
			details = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
		    }
		    1 -> failCount = intAdapter.fromJson(reader)
		    2 -> failReason = failReasonAdapter.fromJson(reader)
		    3 -> failedAt = stringAdapter.fromJson(reader)
		    4 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
		    5 -> lastFinishedAt = stringAdapter.fromJson(reader)
		    6 -> lastModifiedBy = objectAdapter.fromJson(reader)
		    7 -> lastRunAt = stringAdapter.fromJson(reader)
		    8 -> lockedAt = objectAdapter.fromJson(reader)
		    9 -> name = stringAdapter.fromJson(reader)
		    // nextRunAt goes through the non-null id adapter, so unlike the other time fields it
		    // must be a real string.
		    10 -> nextRunAt = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextRunAt", "nextRunAt", reader)
		    11 -> priority = intAdapter.fromJson(reader)
		    12 -> type = stringAdapter.fromJson(reader)
		}
	}

	reader.endObject()

	// The arguments are positional and must follow the constructor's parameter order. A required
	// key that never appeared throws a JsonDataException naming its JSON key.
	return ScheduleResponse.Data.Result(
	    details ?: throw Util.missingProperty("data_", "data", reader),
	    failCount,
	    failReason,
	    failedAt,
	    id ?: throw Util.missingProperty("id", "_id", reader),
	    lastFinishedAt,
	    lastModifiedBy,
	    lastRunAt,
	    lockedAt,
	    name,
	    nextRunAt ?: throw Util.missingProperty("nextRunAt", "nextRunAt", reader),
	    priority,
	    type)
    }

    /**
     * Each key is written in table order, and each adapter writes its own field's null.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleResponse.Data.Result?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

	writer.beginObject()
	writer.name("data")
	dataAdapter.toJson(writer, value_.data)
	writer.name("failCount")
	intAdapter.toJson(writer, value_.failCount)
	writer.name("failReason")
	failReasonAdapter.toJson(writer, value_.failReason)
	writer.name("failedAt")
	stringAdapter.toJson(writer, value_.failedAt)
	writer.name("_id")
	idAdapter.toJson(writer, value_.id)
	writer.name("lastFinishedAt")
	stringAdapter.toJson(writer, value_.lastFinishedAt)
	writer.name("lastModifiedBy")
	objectAdapter.toJson(writer, value_.lastModifiedBy)
	writer.name("lastRunAt")
	stringAdapter.toJson(writer, value_.lastRunAt)
	writer.name("lockedAt")
	objectAdapter.toJson(writer, value_.lockedAt)
	writer.name("name")
	stringAdapter.toJson(writer, value_.name)
	writer.name("nextRunAt")
	idAdapter.toJson(writer, value_.nextRunAt)
	writer.name("priority")
	intAdapter.toJson(writer, value_.priority)
	writer.name("type")
	stringAdapter.toJson(writer, value_.type)
	writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse.Data.Result)"
}
