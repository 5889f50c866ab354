/*
 * Converts one named filter group between JSON and Filters, requiring the keys "collection",
 * "name" and "color" in any order. The three field adapters are looked up once from the Moshi
 * instance when this adapter is built. Each fromJson call fills nullable locals as keys are
 * matched by their index in options. A null value throws as soon as it is read, a missing key
 * throws after the object closes, and unknown keys are skipped.
 */
package la.unum.design.local.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FiltersCollection_FiltersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersCollection.Filters>() {

    /**
     * The order of these names fixes the indices 0, 1 and 2 that selectName returns below; -1
     * means a key outside this list.
     */
    private val options = JsonReader.Options.of("collection", "name", "color")
    private val collectionAdapter = moshi.adapter<List<FiltersCollection.Filters.Filter>>(
        Types.newParameterizedType(List::class.java, FiltersCollection.Filters.Filter::class.java),
        emptySet(),
        "collection",
    )
    private val nameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )
    private val colorAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "color",
    )

    override fun fromJson(reader: JsonReader): FiltersCollection.Filters {
        var collection: List<FiltersCollection.Filters.Filter>? = null
        var name: String? = null
        // Kept as a nullable Int so that a key not yet seen can be told apart from a real colour
        // value of 0.
        var color: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collection = collectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "collection",
                    "collection",
                    reader,
                )
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                2 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "color",
                    "color",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FiltersCollection.Filters(
            collection = collection ?: throw Util.missingProperty(
                "collection",
                "collection",
                reader,
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FiltersCollection.Filters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the order collection, name, color, whatever order they were
        // read in.
        writer.name("collection")
        collectionAdapter.toJson(writer, value.collection)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FiltersCollection.Filters)"
}
