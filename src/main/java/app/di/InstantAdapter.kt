/*
 * Converts an Instant to and from its ISO-8601 string form, keeping JSON null as null.
 * Instant.parse throws a DateTimeParseException when the string is not in the form that
 * Instant.toString produces.
 */
package app.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant

object InstantAdapter : JsonAdapter<Instant>() {
    override fun fromJson(reader: JsonReader): Instant? =
        when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<Instant>()
            else -> {
                val value = reader.nextString()
                Instant.parse(value)
            }
        }

    override fun toJson(writer: JsonWriter, value: Instant?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }
}
