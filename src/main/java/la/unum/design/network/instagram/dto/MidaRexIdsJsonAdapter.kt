/*
 * Reads and writes MidaRexIds as a JSON object with data and paging. data goes through a list
 * adapter whose elements Moshi resolves to the nested MidaRexIds.Data type, and paging goes
 * through the Paging adapter from Moshi. data must be present and non-null, though an empty array
 * passes; paging may be missing or null.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MidaRexIdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MidaRexIds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging")

    /**
     * The type is built as a MutableList of MidaRexIds.Data so that Moshi supplies a collection
     * adapter for that element type; the result is exposed as a List.
     */
    private val listOfDataAdapter: JsonAdapter<List<MidaRexIds.Data>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MidaRexIds.Data::class.java,
        ),
        emptySet(),
        "data",
    )

    private val pagingAdapter: JsonAdapter<Paging?> = moshi.adapter(
        Paging::class.java,
        emptySet(),
        "paging",
    )

    override fun fromJson(reader: JsonReader): MidaRexIds {
        var data_: List<MidaRexIds.Data>? = null
        var paging: Paging? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"data":null} throws here, while {"data":[]} yields an empty list.
                0 -> data_ =
                    listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                // An absent paging key and an explicit null both leave paging null.
                1 -> paging = pagingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MidaRexIds(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            paging = paging,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MidaRexIds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MidaRexIds)"
}
