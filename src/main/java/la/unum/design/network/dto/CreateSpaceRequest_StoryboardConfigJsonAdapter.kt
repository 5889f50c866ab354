/*
 * Converts CreateSpaceRequest.StoryboardConfig to and from a JSON object with Moshi. fromJson
 * reads the object one key at a time through options and hands each value to the adapter for its
 * type. It requires description, iconURL, id, layout and name, and records in a bit mask which of
 * the three optional keys appeared. If all three appeared it calls the plain constructor.
 * Otherwise it looks up the Kotlin defaults constructor once, caches it in constructorRef and
 * passes it the mask so that absent properties get their defaults; toJson writes all eight keys in
 * a fixed order.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateSpaceRequest_StoryboardConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSpaceRequest.StoryboardConfig>() {
    /**
     * Key names in the order selectName reports them, from index 0 for "description" to 7 for
     * "supportedIntegrations", matching the when branches in fromJson; the JSON key "iconURL"
     * fills the property iconUrl.
     */
    val options: JsonReader.Options = JsonReader.Options.of("description", "iconURL", "id", "layout", "name", "platform", "showsFeed", "supportedIntegrations")

    /**
     * Shared by the four required string properties. This adapter does not enforce non-null; the
     * null checks after each read in fromJson do.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    val layoutAdapter: JsonAdapter<CreateSpaceRequest.StoryboardConfig.Layout> = moshi.adapter(CreateSpaceRequest.StoryboardConfig.Layout::class.java, emptySet(), "layout")

    /**
     * A separate String adapter for platform, whose value is stored without a null check, so a
     * JSON null is accepted for it.
     */
    val platformAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    /**
     * Uses the boxed Boolean type, since showsFeed may be read as null.
     */
    val showsFeedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showsFeed")

    /**
     * Built from a parameterized List<String> type, so each element goes through Moshi's String
     * handling.
     */
    val supportedIntegrationsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportedIntegrations")

    @Volatile
    var constructorRef: Constructor<CreateSpaceRequest.StoryboardConfig>? = null

    override fun fromJson(reader: JsonReader): CreateSpaceRequest.StoryboardConfig {
        reader.beginObject()

        var description: String? = null
        var iconUrl: String? = null
        var id: String? = null
        var layout: CreateSpaceRequest.StoryboardConfig.Layout? = null
        var name: String? = null
        var platform: String? = null
        var showsFeed: Boolean? = null
        var supportedIntegrations: List<String>? = null
        // Each optional property that was read clears its bit in the mask
        var mask = -1
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here at once through unexpectedNull,
                    // while an absent key is caught after the loop through missingProperty.
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                1 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw Util.unexpectedNull("iconUrl", "iconURL", reader)
                    }
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    layout = layoutAdapter.fromJson(reader)
                    if (layout == null) {
                        throw Util.unexpectedNull("layout", "layout", reader)
                    }
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                5 -> {
                    platform = platformAdapter.fromJson(reader)
                    // -33 is ~32, which clears bit 5, the position of platform. The bit is cleared
                    // even when the value read is null, so an explicit null is passed to the
                    // constructor instead of the default.
                    mask = mask and -33
                }
                6 -> {
                    showsFeed = showsFeedAdapter.fromJson(reader)
                    // -65 is ~64, which clears bit 6 for showsFeed.
                    mask = mask and -65
                }
                7 -> {
                    supportedIntegrations = supportedIntegrationsAdapter.fromJson(reader)
                    // -129 is ~128, which clears bit 7 for supportedIntegrations.
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        val result: CreateSpaceRequest.StoryboardConfig
        // -225 is ~(32 + 64 + 128), so this is true only when all three optional keys appeared.
        // For example, if only platform is present, -1 and -33 gives -33, which takes the else
        // branch.
        if (mask == -225) {
            // Required properties are checked in declaration order, so when several are absent the
            // exception names the earliest one.
            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            } else if (iconUrl == null) {
                throw Util.missingProperty("iconUrl", "iconURL", reader)
            } else if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (layout == null) {
                throw Util.missingProperty("layout", "layout", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else {
                result = CreateSpaceRequest.StoryboardConfig(description, iconUrl, id, layout, name, platform, showsFeed, supportedIntegrations)
            }
        } else {
            // Some optional properties are absent: use the synthetic constructor that applies their defaults
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The defaults constructor takes the eight properties, an int mask and a
                // DefaultConstructorMarker; a set bit tells it to compute that parameter's default
                // instead of using the value passed in.
                localConstructor = CreateSpaceRequest.StoryboardConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, CreateSpaceRequest.StoryboardConfig.Layout::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }

            // Ten slots: the eight property values, the mask at index 8 and the null marker at
            // index 9.
            val args = arrayOfNulls<Any>(10)
            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            } else {
                args[0] = description
                if (iconUrl == null) {
                    throw Util.missingProperty("iconUrl", "iconURL", reader)
                } else {
                    args[1] = iconUrl
                    if (id == null) {
                        throw Util.missingProperty("id", "id", reader)
                    } else {
                        args[2] = id
                        if (layout == null) {
                            throw Util.missingProperty("layout", "layout", reader)
                        } else {
                            args[3] = layout
                            if (name == null) {
                                throw Util.missingProperty("name", "name", reader)
                            } else {
                                args[4] = name
                                args[5] = platform
                                args[6] = showsFeed
                                args[7] = supportedIntegrations
                                // Only the bits of parameters that declare defaults are consulted.
                                // If showsFeed and supportedIntegrations are absent, bits 6 and 7
                                // stay set and both take their defaults.
                                args[8] = mask
                                args[9] = null
                                // newInstance wraps any exception thrown inside the constructor in
                                // an InvocationTargetException.
                                val instance = localConstructor.newInstance(*args)
                                result = instance as CreateSpaceRequest.StoryboardConfig
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CreateSpaceRequest.StoryboardConfig?) {
        if (value_ == null) {
            // A null StoryboardConfig must be handled by a nullSafe wrapper; this adapter only
            // writes objects.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and every key is named whatever its
        // value; how a null value comes out is left to the writer's settings.
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("showsFeed")
        showsFeedAdapter.toJson(writer, value_.showsFeed)
        writer.name("supportedIntegrations")
        supportedIntegrationsAdapter.toJson(writer, value_.supportedIntegrations)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CreateSpaceRequest.StoryboardConfig)"
}
