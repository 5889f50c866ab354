/*
 * Converts ReserveFolderRequest to and from JSON with Moshi. fromJson matches each key against the
 * options table and sends its value to a String, Long or nullable String adapter. It also records
 * in a bit mask whether albumId appeared. If it did, the primary constructor is called directly;
 * otherwise the default-argument constructor is found by reflection once and cached in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package la.unum.design.network.uploading.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ReserveFolderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveFolderRequest>() {

    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 4 must stay
     * aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "size",
        "spaceId",
        "spaceItemId",
        "albumId"
    )

    /**
     * One instance serves mimeType, spaceId and spaceItemId, although it is requested under the
     * name mimeType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mimeType"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "size"
    )

    /**
     * Only this adapter's null result is accepted, and only for albumId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "albumId"
    )

    @Volatile
    private var constructorRef: Constructor<ReserveFolderRequest>? = null

    override fun fromJson(reader: JsonReader): ReserveFolderRequest {
        reader.beginObject()
        var mimeType: String? = null
        var size: Long? = null
        var spaceId: String? = null
        var spaceItemId: String? = null
        var albumId: String? = null
        // Bit 4 (0x10) stands for albumId, the only parameter with a default; a set bit means "use
        // the default".
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // whereas an absent key is reported later by missingProperty.
                    mimeType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mimeType", "type", reader)
                }

                1 -> {
                    size = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("size", "size", reader)
                }

                2 -> {
                    spaceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spaceId", "spaceId", reader)
                }

                3 -> {
                    spaceItemId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spaceItemId", "spaceItemId", reader)
                }

                4 -> {
                    albumId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4 turns -1 into -17, which marks albumId as supplied even when
                    // its value was null.
                    mask = mask and 0x10.inv()
                }
            }
        }

        reader.endObject()

        // -17 means albumId was present, so the default-argument constructor is not needed
        if (mask == -17) {
            // Any required field still unset here throws missingProperty, naming both the property
            // and its JSON key.
            return ReserveFolderRequest(
                mimeType = mimeType ?: throw Util.missingProperty("mimeType", "type", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                spaceId = spaceId ?: throw Util.missingProperty("spaceId", "spaceId", reader),
                spaceItemId =
                    spaceItemId ?: throw Util.missingProperty("spaceItemId", "spaceItemId", reader),
                albumId = albumId
            )
        }

        // The parameter types are the five fields, then an Int mask and the marker type, matching
        // Kotlin's default-argument constructor signature.
        val constructor = constructorRef ?: ReserveFolderRequest::class.java
            .getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }

        // With bit 4 still set, this constructor ignores the null albumId passed here and uses the
        // declared default; the trailing null fills the marker slot.
        return constructor.newInstance(
            mimeType ?: throw Util.missingProperty("mimeType", "type", reader),
            size ?: throw Util.missingProperty("size", "size", reader),
            spaceId ?: throw Util.missingProperty("spaceId", "spaceId", reader),
            spaceItemId ?: throw Util.missingProperty("spaceItemId", "spaceItemId", reader),
            albumId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveFolderRequest?) {
        // A null request is rejected; to write null, callers must wrap this adapter with
        // nullSafe().
        val request: ReserveFolderRequest = Objects.requireNonNull<ReserveFolderRequest>(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Keys are written in the same order as the options list, and albumId is handed to the
        // nullable adapter even when it is null.
        writer.beginObject()

        writer.name("type")
        stringAdapter.toJson(writer, request.mimeType)

        writer.name("size")
        longAdapter.toJson(writer, request.size)

        writer.name("spaceId")
        stringAdapter.toJson(writer, request.spaceId)

        writer.name("spaceItemId")
        stringAdapter.toJson(writer, request.spaceItemId)

        writer.name("albumId")
        nullableStringAdapter.toJson(writer, request.albumId)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReserveFolderRequest)"
}
