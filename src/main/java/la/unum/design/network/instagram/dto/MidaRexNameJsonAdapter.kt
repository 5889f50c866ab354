/*
 * Reads and writes MidaRexName as a JSON object with username and profile_picture_url. username
 * must be present and non-null, while profile_picture_url may be missing or null, and unknown keys
 * are skipped. toJson writes both keys in that order.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MidaRexNameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MidaRexName>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "profile_picture_url",
    )

    /**
     * Both adapters come from the same String lookup and differ only in their declared types; the
     * non-null guarantee for username comes from the checks in fromJson.
     */
    private val usernameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "username",
    )

    private val profilePictureUrlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profilePictureUrl",
    )

    override fun fromJson(reader: JsonReader): MidaRexName {
        var username: String? = null
        var profilePictureUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while an absent username throws only after endObject,
                // when the object is built.
                0 ->
                    username = usernameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> profilePictureUrl = profilePictureUrlAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"username":"u"} gives MidaRexName("u", null), and
        // {"profile_picture_url":"p"} fails with a missing-property error.
        return MidaRexName(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            profilePictureUrl = profilePictureUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MidaRexName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        usernameAdapter.toJson(writer, value_.username)
        writer.name("profile_picture_url")
        profilePictureUrlAdapter.toJson(writer, value_.profilePictureUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MidaRexName)"
}
