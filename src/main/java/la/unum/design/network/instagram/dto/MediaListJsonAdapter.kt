/*
 * Reads and writes MediaList as a JSON object through Moshi's streaming reader and writer.
 * fromJson walks keys one at a time and matches each against the options table. It hands each
 * value to a child adapter taken from the Moshi instance at construction, and checks the required
 * field only after the closing brace. toJson writes data, then paging.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MediaListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaList>() {
    /**
     * Indexes follow this order, data = 0 and paging = 1, and must stay in step with the when
     * branches; selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")

    private val dataAdapter: JsonAdapter<List<Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
                emptySet(), "data")

    private val pagingAdapter: JsonAdapter<Paging?> =
        moshi.adapter(Paging::class.java, emptySet(), "paging")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MediaList {
        var data_: List<Data>? = null
        var paging: Paging? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data fails here; a data key that never appears is
                // reported when the object is built below.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> paging = pagingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaList(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            paging
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("paging")
        pagingAdapter.toJson(writer, value.paging)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MediaList").append(')')
    }
}
