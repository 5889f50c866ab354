/*
 * Converts IntegrationDto to and from JSON using Moshi's streaming reader and writer. Three
 * adapters taken from Moshi at construction handle required strings, nullable strings and
 * Properties. fromJson gathers ten keys into locals and builds the DTO only after the object
 * closes, requiring accessToken, _id, properties, title and type. toJson writes the same ten keys
 * back in a fixed order.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class IntegrationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntegrationDto>() {
    /**
     * Positions 0 to 9 here drive the when branches in fromJson; the last key is user, so a userId
     * or __v key in the input gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "avatarImageUrl",
        "createdAt", "expirationDate", "_id", "properties", "title", "type", "updatedAt", "user")

    /**
     * Backs the four required text fields; fromJson turns a null result into a JsonDataException
     * naming the field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "avatarImageUrl")

    private val propertiesAdapter: JsonAdapter<Properties> = moshi.adapter(Properties::class.java,
        emptySet(), "properties")

    public override fun fromJson(reader: JsonReader): IntegrationDto {
        var accessToken: String? = null
        var avatarImageUrl: String? = null
        var createdAt: String? = null
        var expirationDate: String? = null
        var id: String? = null
        var properties: Properties? = null
        var title: String? = null
        var type: String? = null
        var updatedAt: String? = null
        var user: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate of a key replaces the earlier value; a required key given as null
            // fails immediately under its JSON name, e.g. "_id": null reports _id.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken", "accessToken", reader)
                1 -> avatarImageUrl = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> expirationDate = nullableStringAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                    reader)
                5 -> properties = propertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "properties", "properties", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                7 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                8 -> updatedAt = nullableStringAdapter.fromJson(reader)
                // user is optional: absent, null or present, it parses without error.
                9 -> user = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were never sent. Arguments are checked in order, so
        // input missing both accessToken and _id reports accessToken first, while a missing
        // optional key just yields null.
        return IntegrationDto(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                reader),
            avatarImageUrl = avatarImageUrl,
            createdAt = createdAt,
            expirationDate = expirationDate,
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties",
                reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt = updatedAt,
            user = user
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IntegrationDto?) {
        // A null DTO throws NullPointerException; callers needing null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("avatarImageUrl")
        nullableStringAdapter.toJson(writer, value_.avatarImageUrl)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        // Written as user, the same key fromJson reads, so this adapter can parse its own output
        // back.
        writer.name("user")
        nullableStringAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * The 36-character name fits the initial capacity of 38.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IntegrationDto").append(')')
    }
}
