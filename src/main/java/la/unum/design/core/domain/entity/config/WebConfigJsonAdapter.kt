/*
 * Reads and writes WebConfig as a JSON object whose five keys must all be present and non-null.
 * One string adapter from the Moshi instance serves every field. fromJson collects values into
 * nullable locals, keyed by their index in options, and skips unrecognised keys. Only after
 * endObject does it check that each local was filled, and toJson emits the five keys in
 * constructor order.
 */
package la.unum.design.core.domain.entity.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WebConfig>() {

    /**
     * selectName returns this list's index, 0 to 4, which the when in fromJson relies on, and -1
     * means the name matched none of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createTeamLink",
        "teamTrialFinishedLink",
        "teamMembersLink",
        "marketplaceLink",
        "jwtToken"
    )

    /**
     * One adapter is reused for all five properties since each has type String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createTeamLink")

    override fun fromJson(reader: JsonReader): WebConfig {
        var createTeamLink: String? = null
        var teamTrialFinishedLink: String? = null
        var teamMembersLink: String? = null
        var marketplaceLink: String? = null
        var jwtToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a payload missing only jwtToken reads the other four values and then
            // fails at the constructor call with a missing-property error naming jwtToken.
            when (reader.selectName(options)) {
                0 -> createTeamLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createTeamLink", "createTeamLink", reader)
                1 -> teamTrialFinishedLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamTrialFinishedLink", "teamTrialFinishedLink", reader)
                2 -> teamMembersLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamMembersLink", "teamMembersLink", reader)
                3 -> marketplaceLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("marketplaceLink", "marketplaceLink", reader)
                4 -> jwtToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jwtToken", "jwtToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the whole value, nested objects included, leaves the reader at
                    // the next key, so by default extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebConfig(
            createTeamLink ?: throw Util.missingProperty("createTeamLink", "createTeamLink", reader),
            teamTrialFinishedLink
                ?: throw Util.missingProperty("teamTrialFinishedLink", "teamTrialFinishedLink", reader),
            teamMembersLink ?: throw Util.missingProperty("teamMembersLink", "teamMembersLink", reader),
            marketplaceLink ?: throw Util.missingProperty("marketplaceLink", "marketplaceLink", reader),
            jwtToken ?: throw Util.missingProperty("jwtToken", "jwtToken", reader)
        )
    }

    /**
     * The output key order is fixed by these calls, not by the options list, and a null value
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: WebConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTeamLink")
        stringAdapter.toJson(writer, value_.createTeamLink)
        writer.name("teamTrialFinishedLink")
        stringAdapter.toJson(writer, value_.teamTrialFinishedLink)
        writer.name("teamMembersLink")
        stringAdapter.toJson(writer, value_.teamMembersLink)
        writer.name("marketplaceLink")
        stringAdapter.toJson(writer, value_.marketplaceLink)
        writer.name("jwtToken")
        stringAdapter.toJson(writer, value_.jwtToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WebConfig)"
}
