/*
 * Reads and writes Cursors as a JSON object with the string fields after and before. fromJson
 * keeps each field in a nullable local, so key order in the input does not matter and a repeated
 * key keeps its last value. The object is built only after endObject, and fromJson fails if either
 * field never appeared. toJson always writes both fields, after first.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CursorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Cursors>() {
    /**
     * Positions here are the indices that selectName returns, so after is 0 and before is 1 in the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("after", "before")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "after",
    )

    override fun fromJson(reader: JsonReader): Cursors {
        var after: String? = null
        var before: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, unlike an absent key, which fails only
                // when the object is built.
                0 -> after = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("after", "after", reader)
                1 -> before = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("before", "before", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Cursors(
            after = after ?: throw Util.missingProperty("after", "after", reader),
            before = before ?: throw Util.missingProperty("before", "before", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Cursors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("after")
        stringAdapter.toJson(writer, value_.after)
        writer.name("before")
        stringAdapter.toJson(writer, value_.before)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Cursors)"
}
