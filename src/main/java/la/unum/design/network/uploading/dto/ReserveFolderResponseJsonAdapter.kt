/*
 * Converts ReserveFolderResponse to and from JSON with Moshi. fromJson walks the object once,
 * routes each key by its index in the options table to a shared String adapter, and skips unknown
 * keys. After the object closes, both fields must be set, or missingProperty names the absent one.
 * Because no field has a default, no mask or reflective constructor is needed. toJson writes the
 * two keys back in the same order.
 */
package la.unum.design.network.uploading.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ReserveFolderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveFolderResponse>() {

    /**
     * Index 0 is destinationUrl and 1 is uploadUrl; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "destinationUrl",
        "uploadUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "destinationUrl"
    )

    override fun fromJson(reader: JsonReader): ReserveFolderResponse {
        reader.beginObject()
        var destinationUrl: String? = null
        var uploadUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails at once with unexpectedNull, which keeps it distinct
                    // from a missing key, reported only after endObject.
                    destinationUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "destinationUrl",
                            "destinationUrl",
                            reader
                        )
                }

                1 -> {
                    uploadUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uploadUrl", "uploadUrl", reader)
                }
            }
        }

        reader.endObject()

        // If the JSON repeats a key, the last value read wins, because each branch simply
        // reassigns its variable.
        return ReserveFolderResponse(
            destinationUrl = destinationUrl
                ?: throw Util.missingProperty("destinationUrl", "destinationUrl", reader),
            uploadUrl = uploadUrl
                ?: throw Util.missingProperty("uploadUrl", "uploadUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveFolderResponse?) {
        // A null response is rejected; to write null, wrap the adapter with nullSafe().
        val response: ReserveFolderResponse = Objects.requireNonNull<ReserveFolderResponse>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("destinationUrl")
        stringAdapter.toJson(writer, response.destinationUrl)

        writer.name("uploadUrl")
        stringAdapter.toJson(writer, response.uploadUrl)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReserveFolderResponse)"
}
