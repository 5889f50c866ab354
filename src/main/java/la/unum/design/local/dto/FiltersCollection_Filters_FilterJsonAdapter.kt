/*
 * Converts a single filter between JSON and Filter, with five required keys and an optional
 * "anchorPoint". Each field adapter is looked up once at construction, and the Moshi instance must
 * be able to supply one for Uri, since moshi.adapter throws when none is found. fromJson fills
 * nullable locals by option index and records in mask whether "anchorPoint" was seen. It then
 * picks the constructor call that either passes the anchor point it read or leaves that parameter
 * to its default. toJson writes all six keys.
 */
package la.unum.design.local.dto

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FiltersCollection_Filters_FilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersCollection.Filters.Filter>() {

    /**
     * The indices 0 to 5 used in fromJson follow this order, so moving a name changes which branch
     * handles it.
     */
    private val options = JsonReader.Options.of(
        "id",
        "uri",
        "name",
        "isPaywalled",
        "anchorPoint",
        "type",
    )
    /**
     * One String adapter serves both "id" and "name"; the "id" given here only labels lookup
     * errors.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id",
    )
    private val uriAdapter = moshi.adapter<Uri>(
        Uri::class.java,
        emptySet(),
        "uri",
    )
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isPaywalled",
    )
    private val anchorPointAdapter = moshi.adapter<FiltersCollection.Filters.Filter.AnchorPoint>(
        FiltersCollection.Filters.Filter.AnchorPoint::class.java,
        emptySet(),
        "anchorPoint",
    )
    private val typeAdapter = moshi.adapter<FiltersCollection.Filters.Filter.FilterType>(
        FiltersCollection.Filters.Filter.FilterType::class.java,
        emptySet(),
        "type",
    )

    override fun fromJson(reader: JsonReader): FiltersCollection.Filters.Filter {
        // Bit 0x10 is cleared once "anchorPoint" has been read, even as null
        var mask = -1
        var id: String? = null
        var uri: Uri? = null
        var name: String? = null
        var isPaywalled: Boolean? = null
        // Stays nullable throughout because a JSON null is a legal value here and must not be
        // confused with an absent key, which the mask tracks instead.
        var anchorPoint: FiltersCollection.Filters.Filter.AnchorPoint? = null
        var type: FiltersCollection.Filters.Filter.FilterType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uri",
                    "uri",
                    reader,
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                3 -> isPaywalled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPaywalled",
                    "isPaywalled",
                    reader,
                )
                // Unlike the other keys, a null is accepted and stored here, and the bit is
                // cleared either way.
                4 -> {
                    anchorPoint = anchorPointAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask starts as -1, with all bits set, and clearing bit 0x10 gives -17, so this branch
        // runs only when "anchorPoint" was present. For example, {"anchorPoint": null} passes null
        // to the constructor rather than None.
        if (mask == -17) {
            return FiltersCollection.Filters.Filter(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isPaywalled = isPaywalled ?: throw Util.missingProperty(
                    "isPaywalled",
                    "isPaywalled",
                    reader,
                ),
                anchorPoint = anchorPoint,
                type = type ?: throw Util.missingProperty("type", "type", reader),
            )
        }
        // "anchorPoint" was absent, so the constructor default applies
        return FiltersCollection.Filters.Filter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isPaywalled = isPaywalled ?: throw Util.missingProperty(
                "isPaywalled",
                "isPaywalled",
                reader,
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FiltersCollection.Filters.Filter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("uri")
        uriAdapter.toJson(writer, value.uri)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isPaywalled")
        booleanAdapter.toJson(writer, value.isPaywalled)
        // anchorPoint is written even when it holds the default None, so reading the output back
        // takes the present-key branch above.
        writer.name("anchorPoint")
        anchorPointAdapter.toJson(writer, value.anchorPoint)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FiltersCollection.Filters.Filter)"
}
