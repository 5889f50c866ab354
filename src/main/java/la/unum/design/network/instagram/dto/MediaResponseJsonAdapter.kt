/*
 * Converts MediaResponse to and from a JSON object with Moshi's streaming API. fromJson starts
 * every field as null and fills each one as its key appears, in any order, skipping unknown keys.
 * After endObject it throws for any of the four required fields still unset. Two String adapters,
 * obtained once from Moshi, cover all nine fields, and toJson emits the keys in options-table
 * order.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MediaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaResponse>() {
    /**
     * Position in this table is the index selectName returns, so branches 0 to 8 in fromJson
     * depend on this order; reordering names without the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption",
            "id",
            "media_type",
            "media_product_type",
            "thumbnail_url",
            "media_url",
            "permalink",
            "timestamp", "username")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "caption")

    /**
     * Non-null view used by the four required fields; each caller turns a null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MediaResponse {
        var caption: String? = null
        var id: String? = null
        var mediaType: String? = null
        var mediaProductType: String? = null
        var thumbnailUrl: String? = null
        var mediaUrl: String? = null
        var permalink: String? = null
        var timestamp: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> caption = nullableStringAdapter.fromJson(reader)
                // A required key present with a JSON null fails here, naming both the property and
                // the JSON key; a key that never appears is caught after endObject.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                2 -> mediaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaType", "media_type", reader)
                3 -> mediaProductType = nullableStringAdapter.fromJson(reader)
                4 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                5 -> mediaUrl = nullableStringAdapter.fromJson(reader)
                6 -> permalink = nullableStringAdapter.fromJson(reader)
                7 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                8 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only id, media_type and timestamp gets through the loop, then
        // fails here with a missing-property error for username.
        return MediaResponse(
            caption,
            id ?: throw Util.missingProperty("id", "id", reader),
            mediaType ?: throw Util.missingProperty("mediaType", "media_type", reader),
            mediaProductType,
            thumbnailUrl,
            mediaUrl,
            permalink,
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("media_type")
        stringAdapter.toJson(writer, value.mediaType)
        writer.name("media_product_type")
        nullableStringAdapter.toJson(writer, value.mediaProductType)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("media_url")
        nullableStringAdapter.toJson(writer, value.mediaUrl)
        writer.name("permalink")
        nullableStringAdapter.toJson(writer, value.permalink)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MediaResponse").append(')')
    }
}
