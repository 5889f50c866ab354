/*
 * Reads and writes CreateSpaceRequest as a flat JSON object. fromJson requires title and
 * spaceType. A bit mask records which of the three defaulted parameters appeared, so any that are
 * absent get their Kotlin defaults. If all three appeared, the primary constructor is called;
 * otherwise the synthetic defaults constructor is found by reflection and cached.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class CreateSpaceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSpaceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "groupId", "spaceType", "storyboardConfig", "integratedPlatform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  private val storyboardConfigAdapter: JsonAdapter<CreateSpaceRequest.StoryboardConfig?> =
      moshi.adapter(CreateSpaceRequest.StoryboardConfig::class.java, emptySet(), "storyboardConfig")

  @Volatile
  private var constructorRef: Constructor<CreateSpaceRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateSpaceRequest)"

  override fun fromJson(reader: JsonReader): CreateSpaceRequest {
    reader.beginObject()
    var title: String? = null
    var groupId: String? = null
    var spaceType: String? = null
    var storyboardConfig: CreateSpaceRequest.StoryboardConfig? = null
    var integratedPlatform: String? = null
    // Bit i stands for constructor parameter i, and all bits start set (-1). A cleared bit means
    // that parameter was read, and only bits 1, 3 and 4 are ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> {
          groupId = nullableStringAdapter.fromJson(reader)
          // An explicit "groupId": null also clears the bit, so null is passed instead of the
          // default.
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> spaceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceType", "spaceType", reader)
        3 -> {
          storyboardConfig = storyboardConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          integratedPlatform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
      }
    }
    reader.endObject()
    // Clearing 0x2, 0x8 and 0x10 from -1 leaves 0xffffffe5, which happens only when all three
    // defaulted keys were present.
    if (mask0 == 0xffffffe5.toInt()) {
      // Every parameter with a default was read, so the primary constructor is called directly
      return CreateSpaceRequest(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          groupId = groupId,
          spaceType = spaceType ?: throw Util.missingProperty("spaceType", "spaceType", reader),
          storyboardConfig = storyboardConfig,
          integratedPlatform = integratedPlatform,
      )
    } else {
      val localConstructor: Constructor<CreateSpaceRequest> =
          this.constructorRef ?:
          CreateSpaceRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, CreateSpaceRequest.StoryboardConfig::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The last two arguments are the mask and the marker slot. If only groupId was read, mask0
      // is 0xfffffffd, and bits 3 and 4 still set make the defaults apply to storyboardConfig and
      // integratedPlatform.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          groupId,
          spaceType ?: throw Util.missingProperty("spaceType", "spaceType", reader),
          storyboardConfig,
          integratedPlatform,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateSpaceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("groupId")
    // Null fields are written as a name with a null value, which Moshi's JsonWriter drops unless
    // serializeNulls is on.
    nullableStringAdapter.toJson(writer, value.groupId)
    writer.name("spaceType")
    stringAdapter.toJson(writer, value.spaceType)
    writer.name("storyboardConfig")
    storyboardConfigAdapter.toJson(writer, value.storyboardConfig)
    writer.name("integratedPlatform")
    nullableStringAdapter.toJson(writer, value.integratedPlatform)
    writer.endObject()
  }
}
