/*
 * Reads and writes MeResponse as a JSON object with id, media and username. The two required
 * strings share one String adapter and are checked twice: a JSON null throws as soon as it is
 * read, and a key that never appears throws after endObject. media goes to the MediaList adapter
 * taken from Moshi and may be absent or null without error. toJson writes all three keys in a
 * fixed order.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeResponse>() {
    /**
     * Index order sets the when branches: id is 0, media is 1 and username is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "media", "username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val mediaListAdapter: JsonAdapter<MediaList?> = moshi.adapter(
        MediaList::class.java,
        emptySet(),
        "mediaList",
    )

    override fun fromJson(reader: JsonReader): MeResponse {
        var id: String? = null
        var mediaList: MediaList? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // There is no null check here, so {"id":"1","media":null,"username":"u"} yields
                // mediaList = null, just as omitting media does.
                1 -> mediaList = mediaListAdapter.fromJson(reader)
                2 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mediaList = mediaList,
            username = username ?: throw Util.missingProperty("username", "username", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("media")
        // The media key is written even when mediaList is null; what is emitted then depends on
        // the adapter that Moshi returned.
        mediaListAdapter.toJson(writer, value_.mediaList)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MeResponse)"
}
