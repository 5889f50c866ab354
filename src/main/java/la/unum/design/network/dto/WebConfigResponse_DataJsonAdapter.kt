/*
 * Converts WebConfigResponse.Data to and from a JSON object of five string keys: token and four
 * links. One String adapter from Moshi serves all five fields, and options fixes each key's case
 * index in fromJson. Every field is required and non-null, so fromJson either returns a fully
 * filled Data or throws.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import la.unum.design.network.dto.WebConfigResponse.Data

class WebConfigResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * The names are listed in the order of the when cases below, and a name's position is the
     * number selectName returns for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "create_team_link",
            "team_trial_finished_link", "team_members_link", "marketplace_link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Values go into locals first because keys can arrive in any order, and a repeated key
     * overwrites the earlier value. Example: {"token":"t","create_team_link":null} throws
     * unexpectedNull for createTeamLink at once, before the three missing links are ever checked.
     */
    override fun fromJson(reader: JsonReader): Data {
        var token: String? = null
        var createTeamLink: String? = null
        var teamTrialFinishedLink: String? = null
        var teamMembersLink: String? = null
        var marketplaceLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                1 -> createTeamLink = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createTeamLink", "create_team_link", reader)
                2 -> teamTrialFinishedLink = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teamTrialFinishedLink", "team_trial_finished_link", reader)
                3 -> teamMembersLink = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teamMembersLink", "team_members_link", reader)
                4 -> marketplaceLink = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("marketplaceLink", "marketplace_link", reader)
                -1 -> {
                    // Unknown keys are skipped whole, so extra server fields do not break
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so the error names the first absent
        // field, counting from token.
        return Data(token ?: throw Util.missingProperty("token", "token", reader),
                createTeamLink ?: throw Util.missingProperty("createTeamLink", "create_team_link", reader),
                teamTrialFinishedLink ?: throw Util.missingProperty("teamTrialFinishedLink", "team_trial_finished_link", reader),
                teamMembersLink ?: throw Util.missingProperty("teamMembersLink", "team_members_link",
                        reader), marketplaceLink ?: throw Util.missingProperty("marketplaceLink",
                "marketplace_link", reader))
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        // Writing a null Data is refused here; optional values need nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("create_team_link")
        stringAdapter.toJson(writer, value.createTeamLink)
        writer.name("team_trial_finished_link")
        stringAdapter.toJson(writer, value.teamTrialFinishedLink)
        writer.name("team_members_link")
        stringAdapter.toJson(writer, value.teamMembersLink)
        writer.name("marketplace_link")
        stringAdapter.toJson(writer, value.marketplaceLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WebConfigResponse.Data)"
    }
}
