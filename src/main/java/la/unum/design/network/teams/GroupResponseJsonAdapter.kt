/*
 * Converts `GroupResponse` to and from JSON with Moshi, handing each of the three top-level fields
 * to an adapter taken from the supplied `Moshi`. `fromJson` accepts the keys in any order and
 * collects them into nullable locals, skipping unknown keys. It builds the response only after the
 * object closes, so a missing or null field raises a `JsonDataException`. `toJson` always writes
 * `code`, `data` and `status` in that fixed order.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupResponse>() {

    private val codeAdapter: JsonAdapter<Int>
    private val dataAdapter: JsonAdapter<GroupResponse.Data>
    private val statusAdapter: JsonAdapter<String>
    /**
     * The order of names in `options` sets the indexes 0, 1 and 2 matched in `fromJson`, so the
     * two must be changed together.
     */
    private val options: JsonReader.Options

    init {
        codeAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
        dataAdapter = moshi.adapter(GroupResponse.Data::class.java, emptySet(), "data")
        statusAdapter = moshi.adapter(String::class.java, emptySet(), "status")
        options = JsonReader.Options.of("code", "data", "status")
    }

    override fun fromJson(reader: JsonReader): GroupResponse {
        var code: Int? = null
        var data: GroupResponse.Data? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, or -1 for any other key. For
            // example, with `{"code":200,"extra":1}` the key `"extra"` gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, rather than being left for the missing-key
                // check below.
                0 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the required-field checks so the whole input is
        // consumed.
        reader.endObject()
        // A local that is still null here means its key never appeared, which is reported as a
        // missing property.
        return GroupResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupResponse?) {
        // Only non-null values can be written; a nullable value needs the `nullSafe()` wrapper
        // named in the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.apply {
            beginObject()
            name("code")
            codeAdapter.toJson(writer, value.code)
            name("data")
            dataAdapter.toJson(writer, value.data)
            name("status")
            statusAdapter.toJson(writer, value.status)
            endObject()
        }
    }

    /**
     * Gives the adapter a readable name in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GroupResponse)"
}
