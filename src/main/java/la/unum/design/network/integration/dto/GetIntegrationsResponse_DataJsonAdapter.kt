/*
 * Converts one integration record, GetIntegrationsResponse.Data, between JSON and the data class.
 * Four adapters taken from Moshi at construction cover required strings, optional strings, the
 * Properties object and the optional __v number. fromJson fills eleven locals while scanning keys,
 * then insists that accessToken, _id, properties, title and type were present. toJson emits all
 * eleven keys in the options order.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class GetIntegrationsResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetIntegrationsResponse.Data>() {
    /**
     * selectName returns a position in this list, so 0 is accessToken and 10 is __v; the when
     * branches rely on this order, and the entries are JSON names, not property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "avatarImageUrl",
        "createdAt", "expirationDate", "_id", "properties", "title", "type", "updatedAt", "userId",
        "__v")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    /**
     * Used for the five optional text fields, so a JSON null and a missing key both leave the
     * property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "avatarImageUrl")

    private val propertiesAdapter: JsonAdapter<Properties> = moshi.adapter(Properties::class.java,
        emptySet(), "properties")

    /**
     * Built on the boxed Integer class so that a JSON null for __v can come back as null rather
     * than failing as a primitive int would.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "v")

    public override fun fromJson(reader: JsonReader): GetIntegrationsResponse.Data {
        var accessToken: String? = null
        var avatarImageUrl: String? = null
        var createdAt: String? = null
        var expirationDate: String? = null
        var id: String? = null
        var properties: Properties? = null
        var title: String? = null
        var type: String? = null
        var updatedAt: String? = null
        var userId: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Required keys throw on an explicit null as soon as they are read, while optional
            // branches store whatever the adapter returns; a repeated key keeps its last value.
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
                9 -> userId = nullableStringAdapter.fromJson(reader)
                // The __v value is kept in a local named version and passed to the v property
                // below.
                10 -> version = nullableIntegerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in argument order, so an object lacking both accessToken and
        // _id reports accessToken; optional ones fall back to null.
        return GetIntegrationsResponse.Data(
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
            userId = userId,
            v = version
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetIntegrationsResponse.Data?) {
        // Null records are rejected here; wrapping the adapter with nullSafe() handles null before
        // this method runs.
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
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("__v")
        nullableIntegerAdapter.toJson(writer, value_.v)
        writer.endObject()
    }

    /**
     * The result, GeneratedJsonAdapter(GetIntegrationsResponse.Data), is 50 characters, within the
     * 57 reserved.
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetIntegrationsResponse.Data").append(')')
    }
}
