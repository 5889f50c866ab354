/*
 * Maps one storyboard config JSON object to RemoteStoryboardConfigurations.RemoteStoryboardConfig
 * and back, and treats all ten fields as required and non-null. fromJson matches each key against
 * the options table and hands the value to the adapter for its type. It keeps each value in a
 * local, checks every local once the object closes, and only then calls the constructor. toJson
 * writes the same ten keys in a fixed order. The nested layout object goes through whatever Layout
 * adapter Moshi returns, and one string adapter serves all seven string fields.
 */
package la.unum.design.repository.firebase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteStoryboardConfigurations_RemoteStoryboardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteStoryboardConfigurations.RemoteStoryboardConfig>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a key in the middle would shift every later branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("description", "iconURL", "id", "layout", "name", "platform", "spaceType", "isAvailable", "showsFeed", "supportedIntegrations")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    val layoutAdapter: JsonAdapter<RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout> = moshi.adapter(RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout::class.java, emptySet(), "layout")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAvailable")
    /**
     * A null list read through this adapter is still rejected by the unexpectedNull check in
     * fromJson, so supportedIntegrations is required like the other fields.
     */
    val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportedIntegrations")

    override fun fromJson(reader: JsonReader): RemoteStoryboardConfigurations.RemoteStoryboardConfig {
        reader.beginObject()
        // Each local starts null to mean "not seen yet"; the checks after endObject turn any local
        // that is still null into a missing-property error.
        var description: String? = null
        var iconURL: String? = null
        var id: String? = null
        var layout: RemoteStoryboardConfigurations.RemoteStoryboardConfig.Layout? = null
        var name: String? = null
        var platform: String? = null
        var spaceType: String? = null
        var isAvailable: Boolean? = null
        var showsFeed: Boolean? = null
        var supportedIntegrations: List<String>? = null

        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and those are skipped together with
            // their value, so extra keys never fail parsing; if a known key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a key that is present throws here, before the
                // missing-property checks, so null and absent produce different errors.
                0 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> iconURL = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
                2 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> layout = this.layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout", reader)
                4 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                6 -> spaceType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceType", "spaceType", reader)
                7 -> isAvailable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
                8 -> showsFeed = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showsFeed", "showsFeed", reader)
                9 -> supportedIntegrations = this.nullableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedIntegrations", "supportedIntegrations", reader)
            }
        }
        reader.endObject()

        // These checks run only after the whole object is consumed and in this order, so the first
        // absent field is the one reported; for example, an object lacking both id and name
        // reports id.
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (iconURL == null) throw Util.missingProperty("iconURL", "iconURL", reader)
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (layout == null) throw Util.missingProperty("layout", "layout", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (platform == null) throw Util.missingProperty("platform", "platform", reader)
        if (spaceType == null) throw Util.missingProperty("spaceType", "spaceType", reader)
        if (isAvailable == null) throw Util.missingProperty("isAvailable", "isAvailable", reader)
        if (showsFeed == null) throw Util.missingProperty("showsFeed", "showsFeed", reader)
        if (supportedIntegrations == null) throw Util.missingProperty("supportedIntegrations", "supportedIntegrations", reader)

        // Constructor arguments are positional and follow the same order as options.
        return RemoteStoryboardConfigurations.RemoteStoryboardConfig(description, iconURL, id, layout, name, platform, spaceType, isAvailable, showsFeed, supportedIntegrations)
    }

    override fun toJson(writer: JsonWriter, value: RemoteStoryboardConfigurations.RemoteStoryboardConfig?) {
        // A null value is rejected outright; a caller that needs to write null must use the
        // nullSafe wrapper named in the message.
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Each name is written just before its value, and this sequence fixes the output key order
        // to match the options order.
        writer.beginObject()
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("iconURL")
        this.stringAdapter.toJson(writer, value.iconURL)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("layout")
        this.layoutAdapter.toJson(writer, value.layout)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value.platform)
        writer.name("spaceType")
        this.stringAdapter.toJson(writer, value.spaceType)
        writer.name("isAvailable")
        this.booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("showsFeed")
        this.booleanAdapter.toJson(writer, value.showsFeed)
        writer.name("supportedIntegrations")
        this.nullableListOfStringAdapter.toJson(writer, value.supportedIntegrations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteStoryboardConfigurations.RemoteStoryboardConfig)"
    }
}
