/*
 * Serializes a publish source to and from a compact JSON array. The first element is the nested
 * class's simple name, and the remaining elements are that variant's string fields. fromJson and
 * toJson must agree on both the tag strings and the field order, because reading pulls values by
 * position with nextString and never checks names.
 */
package app.di

import app.publish.PublishInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Writes each source as an array of strings: the class's simple name, then its fields in fixed order.
 */
object DataSourceAdapter : JsonAdapter<PublishInfo.PublishSource>() {
    override fun fromJson(reader: JsonReader): PublishInfo.PublishSource? =
        when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<PublishInfo.PublishSource>()
            else -> {
                reader.beginArray()
                // The tag picks the variant, so ["Space", "a", "b"] becomes Space(nordeBexItemId =
                // "a", spaceId = "b"), while an unrecognised tag yields null without reading any
                // of its fields.
                val source = when (reader.nextString()) {
                PublishInfo.PublishSource.LegacyApi::class.simpleName ->
                    PublishInfo.PublishSource.LegacyApi(jobId = reader.nextString())
                PublishInfo.PublishSource.Standalone::class.simpleName ->
                    PublishInfo.PublishSource.Standalone(documentKey = reader.nextString())
                PublishInfo.PublishSource.Space::class.simpleName ->
                    PublishInfo.PublishSource.Space(
                        nordeBexItemId = reader.nextString(),
                        spaceId = reader.nextString()
                    )

                else -> null
                }
                // Consumes whatever is left in the array, such as the fields after an unknown tag
                // or extra trailing elements, so that endArray does not fail on an unfinished
                // array.
                while (reader.hasNext()) reader.skipValue()
                reader.endArray()
                source
            }
        }

    /**
     * A null value becomes JSON null, which the NULL branch in fromJson turns back into null.
     */
    override fun toJson(writer: JsonWriter, value: PublishInfo.PublishSource?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginArray()
            when (value) {
                is PublishInfo.PublishSource.LegacyApi -> {
                    writer.value(PublishInfo.PublishSource.LegacyApi::class.simpleName)
                    writer.value(value.jobId)
                }

                is PublishInfo.PublishSource.Standalone -> {
                    writer.value(PublishInfo.PublishSource.Standalone::class.simpleName)
                    writer.value(value.documentKey)
                }

                is PublishInfo.PublishSource.Space -> {
                    // Written as tag, then nordeBexItemId, then spaceId.
                    writer.value(PublishInfo.PublishSource.Space::class.simpleName)
                    writer.value(value.nordeBexItemId)
                    writer.value(value.spaceId)
                }
            }
            writer.endArray()
        }
    }
}
