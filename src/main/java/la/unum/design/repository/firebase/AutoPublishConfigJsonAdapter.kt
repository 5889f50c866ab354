/*
 * Reads and writes AutoPublishConfig field by field with Moshi's streaming reader and writer,
 * without reflection. fromJson matches each key against the options table, parses the value with a
 * delegate adapter held in a field, and stores it in a nullable local. Only after the closing
 * brace does it build the data class, failing on any key that never appeared. toJson writes the
 * twelve keys in the order the table lists them. Delegates are looked up once from Moshi at
 * construction, so one adapter instance serves many reads.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up delegate adapters and is not kept as a field.
 */
class AutoPublishConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutoPublishConfig>() {

    /**
     * A name's position in this list is the index that selectName returns, so the when branches
     * below depend on this exact order; adding or reordering a name means renumbering those
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "allowed_image_file_types",
        "is_supported",
        "max_aspect_ratio",
        "max_content_length",
        "max_hashtags",
        "max_media_count",
        "max_media_file_size_in_mb",
        "max_mentions",
        "max_video_length",
        "min_aspect_ratio",
        "min_media_count",
        "min_video_length")

    /**
     * Built from a parameterized List<String> type so that the element type is kept; the last
     * argument is the property name Moshi uses when it reports errors.
     */
    val allowedImageFileTypesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedImageFileTypes")

    val isSupportedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSupported")

    /**
     * Both aspect-ratio properties share this String adapter, so minAspectRatio is also read and
     * written through it.
     */
    val maxAspectRatioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "maxAspectRatio")

    /**
     * One Int adapter serves all eight Int properties, even though its label names only
     * maxContentLength.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxContentLength")

    override fun toString(): String = "GeneratedJsonAdapter(AutoPublishConfig)"

    /**
     * Each local starts as null, meaning the key has not been seen yet. A JSON null is rejected at
     * once inside its branch, so a local that is still null at the end can only mean its key never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): AutoPublishConfig {
        var allowedImageFileTypes: List<String>? = null
        var isSupported: Boolean? = null
        var maxAspectRatio: String? = null
        var maxContentLength: Int? = null
        var maxHashtags: Int? = null
        var maxMediaCount: Int? = null
        var maxMediaFileSizeInMb: Int? = null
        var maxMentions: Int? = null
        var maxVideoLength: Int? = null
        var minAspectRatio: String? = null
        var minMediaCount: Int? = null
        var minVideoLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 without being consumed, so both its name and its value
            // must be skipped before the loop continues. A repeated known key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A key that is present with a null value throws here through Util.unexpectedNull,
                // which names both the property and the JSON key; for example, is_supported: null
                // fails as isSupported/is_supported.
                allowedImageFileTypes = allowedImageFileTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedImageFileTypes", "allowed_image_file_types", reader)
            }
            1 -> {
                isSupported = isSupportedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSupported", "is_supported", reader)
            }
            2 -> {
                maxAspectRatio = maxAspectRatioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAspectRatio", "max_aspect_ratio", reader)
            }
            3 -> {
                // A number that is not a whole value within Int range makes the delegate read fail
                // instead of being truncated.
                maxContentLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxContentLength", "max_content_length", reader)
            }
            4 -> {
                maxHashtags = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxHashtags", "max_hashtags", reader)
            }
            5 -> {
                maxMediaCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMediaCount", "max_media_count", reader)
            }
            6 -> {
                maxMediaFileSizeInMb = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMediaFileSizeInMb", "max_media_file_size_in_mb", reader)
            }
            7 -> {
                maxMentions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxMentions", "max_mentions", reader)
            }
            8 -> {
                maxVideoLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxVideoLength", "max_video_length", reader)
            }
            9 -> {
                minAspectRatio = maxAspectRatioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAspectRatio", "min_aspect_ratio", reader)
            }
            10 -> {
                minMediaCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minMediaCount", "min_media_count", reader)
            }
            11 -> {
                minVideoLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minVideoLength", "min_video_length", reader)
            }
        }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so when several keys are absent the error
        // names the first one in that order, allowed_image_file_types before is_supported.
        return AutoPublishConfig(
            allowedImageFileTypes = allowedImageFileTypes ?: throw Util.missingProperty("allowedImageFileTypes", "allowed_image_file_types", reader),
            isSupported = isSupported ?: throw Util.missingProperty("isSupported", "is_supported", reader),
            maxAspectRatio = maxAspectRatio ?: throw Util.missingProperty("maxAspectRatio", "max_aspect_ratio", reader),
            maxContentLength = maxContentLength ?: throw Util.missingProperty("maxContentLength", "max_content_length", reader),
            maxHashtags = maxHashtags ?: throw Util.missingProperty("maxHashtags", "max_hashtags", reader),
            maxMediaCount = maxMediaCount ?: throw Util.missingProperty("maxMediaCount", "max_media_count", reader),
            maxMediaFileSizeInMb = maxMediaFileSizeInMb ?: throw Util.missingProperty("maxMediaFileSizeInMb", "max_media_file_size_in_mb", reader),
            maxMentions = maxMentions ?: throw Util.missingProperty("maxMentions", "max_mentions", reader),
            maxVideoLength = maxVideoLength ?: throw Util.missingProperty("maxVideoLength", "max_video_length", reader),
            minAspectRatio = minAspectRatio ?: throw Util.missingProperty("minAspectRatio", "min_aspect_ratio", reader),
            minMediaCount = minMediaCount ?: throw Util.missingProperty("minMediaCount", "min_media_count", reader),
            minVideoLength = minVideoLength ?: throw Util.missingProperty("minVideoLength", "min_video_length", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so a caller that needs null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AutoPublishConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when the list is empty, so output read back through fromJson
        // never reaches the missing-property check.
        writer.beginObject()
        writer.name("allowed_image_file_types")
        allowedImageFileTypesAdapter.toJson(writer, value.allowedImageFileTypes)
        writer.name("is_supported")
        isSupportedAdapter.toJson(writer, value.isSupported)
        writer.name("max_aspect_ratio")
        maxAspectRatioAdapter.toJson(writer, value.maxAspectRatio)
        writer.name("max_content_length")
        intAdapter.toJson(writer, value.maxContentLength)
        writer.name("max_hashtags")
        intAdapter.toJson(writer, value.maxHashtags)
        writer.name("max_media_count")
        intAdapter.toJson(writer, value.maxMediaCount)
        writer.name("max_media_file_size_in_mb")
        intAdapter.toJson(writer, value.maxMediaFileSizeInMb)
        writer.name("max_mentions")
        intAdapter.toJson(writer, value.maxMentions)
        writer.name("max_video_length")
        intAdapter.toJson(writer, value.maxVideoLength)
        writer.name("min_aspect_ratio")
        maxAspectRatioAdapter.toJson(writer, value.minAspectRatio)
        writer.name("min_media_count")
        intAdapter.toJson(writer, value.minMediaCount)
        writer.name("min_video_length")
        intAdapter.toJson(writer, value.minVideoLength)
        writer.endObject()
    }
}
