/*
 * Converts one filter collection object, holding a generic "filters" array plus color, "_id",
 * "__v", createdDate, name and type, to and from FiltersResponse.FiltersData.FiltersCollection<T>.
 * The single constructor type argument sets the element type of the filters list. One String
 * adapter serves all five text fields, and an Int adapter handles "__v". fromJson collects each
 * field into a local nullable slot and builds the object only when every slot is filled, while
 * toJson writes all seven keys in a fixed order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type
import java.util.Objects

internal class FiltersResponse_FiltersData_FiltersCollectionJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<FiltersResponse.FiltersData.FiltersCollection<T>>() {
    init {
        // Exactly one Type is needed, for T, and it becomes the element type of the filters list
        // adapter below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns the position in this list, which the when branches in fromJson match; for
     * example, 2 is "_id" and 3 is "__v", so reordering these names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters", "color", "_id", "__v",
        "createdDate", "name", "type")

    private val filtersAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "filters")

    /**
     * Reused for color, _id, createdDate, name and type, so changing its type affects all five
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(),
        "color")

    private val versionAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "v")

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("FiltersResponse.FiltersData.FiltersCollection").append(')')
    }

    override fun fromJson(reader: JsonReader): FiltersResponse.FiltersData.FiltersCollection<T> {
        var filters: List<T>? = null
        var color: String? = null
        var id: String? = null
        var version: Int? = null
        var createdDate: String? = null
        var name: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> filters = this.filtersAdapter.fromJson(reader) ?: throw unexpectedNull("filters",
                    "filters", reader)
                1 -> color = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("color",
                    "color", reader)
                // Errors name both the Kotlin property and the JSON key; for example, a null "_id"
                // reports property id at key _id.
                2 -> id = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "_id",
                    reader)
                3 -> version = this.versionAdapter.fromJson(reader) ?: throw unexpectedNull("v",
                    "__v", reader)
                4 -> createdDate = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("createdDate", "createdDate", reader)
                5 -> name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "name", reader)
                6 -> type = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                    reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader is left
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the JSON stays null and fails here; for example, an object lacking
        // "__v" throws missingProperty for v even if the other six keys are present.
        return FiltersResponse.FiltersData.FiltersCollection(
            filters = filters ?: throw missingProperty("filters", "filters", reader),
            color = color ?: throw missingProperty("color", "color", reader),
            id = id ?: throw missingProperty("id", "_id", reader),
            v = version ?: throw missingProperty("v", "__v", reader),
            createdDate = createdDate ?: throw missingProperty("createdDate", "createdDate", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FiltersResponse.FiltersData.FiltersCollection<T>?) {
        // Null values are refused rather than written as JSON null, so callers needing null output
        // must wrap this adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("filters")
        this.filtersAdapter.toJson(writer, value_!!.filters)
        writer.name("color")
        this.stringAdapter.toJson(writer, value_.color)
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("__v")
        this.versionAdapter.toJson(writer, value_.v)
        writer.name("createdDate")
        this.stringAdapter.toJson(writer, value_.createdDate)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
