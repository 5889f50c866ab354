/*
 * Maps each publish status to a tag string and back, and Error carries its error details as
 * further values after its tag. PublishedStatus pairs with "Pending", DraftStatus with "Published"
 * and PendingStatus with "Ready". Both methods use the same pairs, so a written value reads back
 * as the same status, and any change has to be made in both methods.
 */
package app.di

import app.publish.PublishInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import la.unum.design.core.domain.entity.error.ErrorDetails

object StateAdapter : JsonAdapter<PublishInfo.PublishStatus>() {
    /**
     * An unrecognised tag returns null. For Error, a source name that is not an
     * ErrorDetails.Source constant makes valueOf throw IllegalArgumentException.
     */
    override fun fromJson(reader: JsonReader): PublishInfo.PublishStatus? =
        when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<PublishInfo.PublishStatus>()
            else -> when (reader.nextString()) {
                "Pending" -> PublishInfo.PublishStatus.PublishedStatus
                "Published" -> PublishInfo.PublishStatus.DraftStatus
                "Ready" -> PublishInfo.PublishStatus.PendingStatus
                "Error" -> PublishInfo.PublishStatus.Error(
                    ErrorDetails(
                        errorCode = reader.nextInt(),
                        errorMessage = reader.nextString(),
                        errorSubcode = reader.nextInt(),
                        errorTitle = reader.nextString(),
                        source = ErrorDetails.Source.valueOf(reader.nextString()),
                        // The details map is not written by toJson, so it reads back empty.
                        details = emptyMap()
                    )
                )
                else -> null
            }
        }

    override fun toJson(writer: JsonWriter, value: PublishInfo.PublishStatus?) {
        if (value == null) writer.nullValue()
        else when (value) {
            is PublishInfo.PublishStatus.Error -> {
                // Writes the tag followed by the code, message, subcode, title and source name,
                // which is the exact order in which fromJson reads them back.
                writer.value("Error")
                writer.value(value.details.errorCode)
                writer.value(value.details.errorMessage)
                writer.value(value.details.errorSubcode)
                writer.value(value.details.errorTitle)
                writer.value(value.details.source.name)
            }

            PublishInfo.PublishStatus.PublishedStatus -> {
                writer.value("Pending")
            }

            PublishInfo.PublishStatus.DraftStatus -> {
                writer.value("Published")
            }

            PublishInfo.PublishStatus.PendingStatus -> {
                writer.value("Ready")
            }
        }
    }
}
