/*
 * Reads and writes ScheduleResponse.Data, mapping the JSON keys cursor and result to nextCursor
 * and the result list. The list has a Kotlin default, so reading records in a bit mask whether
 * result was present. It then picks between the plain constructor and a defaults constructor found
 * by reflection, and it caches that constructor after the first lookup.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableProblems")
class ScheduleResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cursor", "result")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "nextCursor")
    private val listAdapter: JsonAdapter<List<ScheduleResponse.Data.Result>> =
            moshi.adapter<List<ScheduleResponse.Data.Result>>(Types.newParameterizedType(List::class.java, ScheduleResponse.Data.Result::class.java),
            emptySet(), "data")

    /**
     * Volatile makes a cached constructor visible to other threads; two threads racing on the
     * first call may both look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ScheduleResponse.Data>? = null

    override fun fromJson(reader: JsonReader): ScheduleResponse.Data {
        var nextCursor: String? = null
        var data_: List<ScheduleResponse.Data.Result>? = null
        // All bits start set, meaning every defaulted parameter still needs its default; only the
        // bit worth 2, for the second parameter data, is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // cursor may be absent or JSON null; both leave nextCursor null.
                0 -> nextCursor = stringAdapter.fromJson(reader)
                1 -> {
                    data_ = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "result", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"cursor":"abc","result":[]} clears bit 2, so mask0 equals 0xfffffffd and the
        // direct call runs, while {"cursor":"abc"} leaves mask0 at -1 and falls to the defaults
        // constructor, which puts emptyList() in data.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ScheduleResponse.Data(
                nextCursor = nextCursor,
                data = data_ as List<ScheduleResponse.Data.Result>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<ScheduleResponse.Data> = this.constructorRef ?:
                ScheduleResponse.Data::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults, so data_ may be passed as null here; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(nextCursor, data_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ScheduleResponse.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursor")
        stringAdapter.toJson(writer, value.nextCursor)
        writer.name("result")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleResponse.Data)"
    }
}
