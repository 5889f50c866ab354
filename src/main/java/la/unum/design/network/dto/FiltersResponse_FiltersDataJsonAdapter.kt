/*
 * Converts JSON objects holding a "total" count and a "filterCollections" array to and from
 * FiltersResponse.FiltersData<T> with Moshi. The single type argument given to the constructor
 * becomes the element type of the list adapter, so the caller's T reaches each nested
 * FiltersCollection. Reading accepts keys in any order, skips unknown ones and rejects null or
 * absent values, while writing emits both keys in a fixed order.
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

internal class FiltersResponse_FiltersDataJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<FiltersResponse.FiltersData<T>>() {
    init {
        // Moshi passes one Type per type variable, and FiltersData has only T, so any other count
        // means the adapter was requested for a mismatched type and construction stops here.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns a key's position in this list: 0 for "total", 1 for "filterCollections",
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "filterCollections")

    private val totalAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "total")

    /**
     * Builds the type List<FiltersData.FiltersCollection<T>>, with FiltersCollection owned by
     * FiltersData, so Moshi looks up the collection adapter with the concrete element type instead
     * of an unbound T.
     */
    private val filterCollectionsAdapter: JsonAdapter<List<FiltersResponse.FiltersData.FiltersCollection<T>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedTypeWithOwner(FiltersResponse.FiltersData::class.java,
            FiltersResponse.FiltersData.FiltersCollection::class.java, types[0])), emptySet(),
        "filterCollections")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FiltersResponse.FiltersData").append(')')
    }

    override fun fromJson(reader: JsonReader): FiltersResponse.FiltersData<T> {
        var total: Int? = null
        var filterCollections: List<FiltersResponse.FiltersData.FiltersCollection<T>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> total = this.totalAdapter.fromJson(reader) ?: throw unexpectedNull("total",
                    "total",
                    reader)
                1 -> filterCollections = this.filterCollectionsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("filterCollections", "filterCollections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nulls were already rejected while reading, so a null here means the key never appeared;
        // for example, {"total":3} ends in missingProperty for filterCollections.
        return FiltersResponse.FiltersData(
            total = total ?: throw missingProperty("total", "total", reader),
            filterCollections = filterCollections ?: throw missingProperty("filterCollections",
                "filterCollections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FiltersResponse.FiltersData<T>?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("total")
        this.totalAdapter.toJson(writer, value_!!.total)
        writer.name("filterCollections")
        this.filterCollectionsAdapter.toJson(writer, value_.filterCollections)
        writer.endObject()
    }
}
