/*
 * Converts CreateSpaceRequest.StoryboardConfig.Layout to and from a JSON object with three
 * required keys. fromJson reads the keys by index from options and rejects a JSON null for any of
 * them at once. After the object closes it reports the first absent key, and otherwise builds the
 * layout with its plain constructor. toJson writes the keys in the same order, using
 * JsonWriterHelper for the column count step.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jsonhelpers.JsonWriterHelper

class CreateSpaceRequest_StoryboardConfig_LayoutJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateSpaceRequest.StoryboardConfig.Layout>() {
    val options: JsonReader.Options = JsonReader.Options.of("aspectRatio", "columnCount", "isGrid")

    /**
     * Elements are read as boxed Integers through a parameterized List<Integer> type.
     */
    val aspectRatioAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "aspectRatio")

    /**
     * Looked up for the primitive int type; isGridAdapter likewise uses primitive boolean.
     */
    val columnCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "columnCount")

    val isGridAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isGrid")

    override fun fromJson(reader: JsonReader): CreateSpaceRequest.StoryboardConfig.Layout {
        reader.beginObject()

        var aspectRatio: List<Int>? = null
        var columnCount: Int? = null
        var isGrid: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    aspectRatio = aspectRatioAdapter.fromJson(reader)
                    if (aspectRatio == null) {
                        throw Util.unexpectedNull("aspectRatio", "aspectRatio", reader)
                    }
                }
                1 -> {
                    columnCount = columnCountAdapter.fromJson(reader)
                    if (columnCount == null) {
                        throw Util.unexpectedNull("columnCount", "columnCount", reader)
                    }
                }
                2 -> {
                    isGrid = isGridAdapter.fromJson(reader)
                    if (isGrid == null) {
                        throw Util.unexpectedNull("isGrid", "isGrid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in the order aspectRatio, columnCount, isGrid, so if both aspectRatio and
        // isGrid are missing the error names aspectRatio.
        return if (aspectRatio == null) {
            throw Util.missingProperty("aspectRatio", "aspectRatio", reader)
        } else if (columnCount == null) {
            throw Util.missingProperty("columnCount", "columnCount", reader)
        } else if (isGrid == null) {
            throw Util.missingProperty("isGrid", "isGrid", reader)
        } else {
            CreateSpaceRequest.StoryboardConfig.Layout(aspectRatio, columnCount, isGrid)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateSpaceRequest.StoryboardConfig.Layout?) {
        // A null layout must be handled by a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspectRatio")
        aspectRatioAdapter.toJson(writer, value_.aspectRatio)
        writer.name("columnCount")
        // Writes the column count, then the next property name
        JsonWriterHelper.writeValueAndName(value_.columnCount, columnCountAdapter, writer, "isGrid")
        // There is no name call here because the helper above already wrote "isGrid". Writing the
        // name again would break the alternation of names and values that JsonWriter requires.
        isGridAdapter.toJson(writer, value_.isGrid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateSpaceRequest.StoryboardConfig.Layout)"
}
