/*
 * Reads and writes the Layout object nested in a storyboard config: aspectRatio as a list of ints,
 * columnCount as an int and isGrid as a boolean, with all three required. fromJson matches keys by
 * index, rejects explicit nulls and skips unknown keys. Once the object is closed, it checks for
 * absent fields. toJson writes the keys in options order, but passes columnCount and the isGrid
 * name through JsonWriterHelper instead of writing them directly.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jsonhelpers.JsonWriterHelper

class RemoteStoryboardConfigurations_RemoteStoryboardConfig_LayoutJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout>() {
    val options: JsonReader.Options = JsonReader.Options.of("aspectRatio", "columnCount", "isGrid")
    /**
     * The boxed Integer class is used for the element type because a List cannot hold primitive
     * ints.
     */
    val nullableListOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "aspectRatio")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "columnCount")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isGrid")

    override fun fromJson(reader: JsonReader): RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout {
        reader.beginObject()
        var aspectRatio: List<Int>? = null
        var columnCount: Int? = null
        var isGrid: Boolean? = null

        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 correspond to the options entries; for example, the key "isGrid"
            // selects branch 2, and any other key falls to -1 and is skipped.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> aspectRatio = this.nullableListOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aspectRatio", "aspectRatio", reader)
                1 -> columnCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columnCount", "columnCount", reader)
                2 -> isGrid = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGrid", "isGrid", reader)
            }
        }
        reader.endObject()

        // Checks run in field order, so a Layout object that contains only isGrid reports
        // aspectRatio as missing first.
        if (aspectRatio == null) throw Util.missingProperty("aspectRatio", "aspectRatio", reader)
        if (columnCount == null) throw Util.missingProperty("columnCount", "columnCount", reader)
        if (isGrid == null) throw Util.missingProperty("isGrid", "isGrid", reader)

        return RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout(aspectRatio, columnCount, isGrid)
    }

    override fun toJson(writer: JsonWriter, value: RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("aspectRatio")
        this.nullableListOfIntAdapter.toJson(writer, value.aspectRatio)
        writer.name("columnCount")
        // writes columnCount, then the "isGrid" name
        JsonWriterHelper.writeValueAndName(value.columnCount, this.intAdapter, writer, "isGrid")
        // No writer.name call comes right before this value, so it depends on the helper call
        // above; moving or dropping either line would misalign names and values in the output.
        this.booleanAdapter.toJson(writer, value.isGrid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout)"
    }
}
