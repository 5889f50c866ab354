/*
 * Reads and writes the top-level catalogue object, whose single required "filters" key is handled
 * by the adapter Moshi supplies for List<Filters>. fromJson loops over the keys, stores the list
 * and discards any other key; after the object closes it throws if "filters" never appeared. A
 * JSON null for "filters" also throws, and toJson refuses a null value.
 */
package la.unum.design.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FiltersCollectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersCollection>() {

    private val options = JsonReader.Options.of("filters")
    private val filtersAdapter = moshi.adapter<List<FiltersCollection.Filters>>(
        Types.newParameterizedType(List::class.java, FiltersCollection.Filters::class.java),
        emptySet(),
        "filters",
    )

    override fun fromJson(reader: JsonReader): FiltersCollection {
        var filters: List<FiltersCollection.Filters>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "filters" appears twice, the later value replaces the earlier one.
                0 -> filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "filters",
                    "filters",
                    reader,
                )
                -1 -> {
                    // Name and value are both skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FiltersCollection(
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FiltersCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FiltersCollection)"
}
