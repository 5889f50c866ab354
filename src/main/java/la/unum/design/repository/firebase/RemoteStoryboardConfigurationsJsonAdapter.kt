/*
 * Converts RemoteStoryboardConfigurations to and from JSON by handling only the outer object. The
 * storyboard_types_v3 array goes to a List adapter resolved from Moshi, which uses whatever
 * adapter Moshi holds for each RemoteStoryboardConfig element.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class RemoteStoryboardConfigurationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteStoryboardConfigurations>() {

    /**
     * With a single entry, selectName yields 0 for storyboard_types_v3 and -1 for every other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("storyboard_types_v3")

    val configsAdapter: JsonAdapter<List<RemoteStoryboardConfigurations.RemoteStoryboardConfig>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemoteStoryboardConfigurations.RemoteStoryboardConfig::class.java), emptySet(), "configs")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteStoryboardConfigurations)"

    override fun fromJson(reader: JsonReader): RemoteStoryboardConfigurations {
        var configs: List<RemoteStoryboardConfigurations.RemoteStoryboardConfig>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                configs = configsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configs", "storyboard_types_v3", reader)
            }
        }
        }
        reader.endObject()
        // This check runs after endObject, so a missing key is reported only once the whole object
        // has been read; a key present with a null value has already failed inside the loop.
        return RemoteStoryboardConfigurations(configs = configs ?: throw Util.missingProperty("configs", "storyboard_types_v3", reader))
    }

    /**
     * Null values are refused, and the list is written under the same key that fromJson expects,
     * so the output can be read back.
     */
    override fun toJson(writer: JsonWriter, value: RemoteStoryboardConfigurations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyboard_types_v3")
        configsAdapter.toJson(writer, value.configs)
        writer.endObject()
    }
}
