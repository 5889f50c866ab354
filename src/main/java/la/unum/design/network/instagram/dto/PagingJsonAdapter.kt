/*
 * Converts Paging to and from a JSON object. Both fields are nullable, so fromJson raises no
 * missing-property or null error of its own: absent keys and JSON nulls leave fields null, and an
 * empty object yields Paging(null, null). Unknown keys are skipped, and the Cursors and String
 * adapters come from the Moshi instance given at construction.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PagingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Paging>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cursors", "next")

    private val cursorsAdapter: JsonAdapter<Cursors?> =
        moshi.adapter(Cursors::class.java, emptySet(), "cursors")

    private val nextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Paging {
        var cursors: Cursors? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cursors = cursorsAdapter.fromJson(reader)
                1 -> next = nextAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Paging(
            cursors,
            next
        )
    }

    /**
     * Writes cursors before next; a null Paging is refused rather than written as JSON null, so
     * callers with nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Paging?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cursors")
        cursorsAdapter.toJson(writer, value.cursors)
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Paging").append(')')
    }
}
