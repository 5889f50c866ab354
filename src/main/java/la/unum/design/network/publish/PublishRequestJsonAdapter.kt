/*
 * Converts PublishRequest to and from JSON, including two optional fields that have constructor
 * defaults. While reading, fromJson clears one bit in mask0 for each optional key it sees. If both
 * optional keys appeared, it calls the constructor directly; otherwise it uses the default-filling
 * constructor cached in constructorRef. A required string that is null fails as soon as it is
 * read, and an absent one fails after the object ends.
 */
package la.unum.design.network.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class PublishRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "groupId",
      "scheduledDate",
      "spaceId",
      "spaceItemId",
      "integrationId",
      "notifyBeforeMinutes",
      "alertBeforeTypes"
  )

  private val groupIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scheduledDate")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "notifyBeforeMinutes")

  /**
   * Built with Types.newParameterizedType so that Moshi picks an adapter for a List of String
   * instead of a raw List.
   */
  private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "alertBeforeTypes")

  /**
   * Filled on the first use of the default-filling path. Threads that race here may each look up
   * the constructor and store it, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PublishRequest>? = null

  override fun fromJson(reader: JsonReader): PublishRequest {
    var groupId: String? = null
    var scheduledDate: String? = null
    var spaceId: String? = null
    var spaceItemId: String? = null
    var integrationId: String? = null
    var notifyBeforeMinutes: Long? = null
    var alertBeforeTypes: List<String>? = null
    // Each set bit tells the default-filling constructor to use that parameter's default, and bit
    // n matches constructor parameter n. Starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> groupId = groupIdAdapter.fromJson(reader)
        1 -> scheduledDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledDate", "scheduledDate",
            reader)
        2 -> spaceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceId", "spaceId", reader)
        3 -> spaceItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceItemId", "spaceItemId", reader)
        4 -> integrationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integrationId", "integrationId",
            reader)
        5 -> {
          notifyBeforeMinutes = longAdapter.fromJson(reader)
          // Clears bit 5 (0x20), because notifyBeforeMinutes is parameter 5. The bit is cleared
          // even for a JSON null, so an explicit null is passed instead of the default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          alertBeforeTypes = listAdapter.fromJson(reader)
          // Clears bit 6 (0x40) for alertBeforeTypes, which is parameter 6.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff9f is -1 with bits 5 and 6 cleared, so it matches only when both optional keys were
    // seen. If only notifyBeforeMinutes appeared, mask0 is 0xffffffdf and the reflective path
    // takes alertBeforeTypes from its default.
    if (mask0 == 0xffffff9f.toInt()) {
      // All parameters with defaults were present, call the constructor directly.
      return PublishRequest(
          groupId = groupId,
          scheduledDate = scheduledDate ?: throw Util.missingProperty("scheduledDate", "scheduledDate", reader),
          spaceId = spaceId ?: throw Util.missingProperty("spaceId", "spaceId", reader),
          spaceItemId = spaceItemId ?: throw Util.missingProperty("spaceItemId", "spaceItemId", reader),
          integrationId = integrationId ?: throw Util.missingProperty("integrationId", "integrationId", reader),
          notifyBeforeMinutes = notifyBeforeMinutes,
          alertBeforeTypes = alertBeforeTypes
      )
    }
    // Otherwise use the synthetic constructor that fills in the missing defaults.
    val localConstructor: Constructor<PublishRequest> = this.constructorRef ?:
        PublishRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // A position whose mask bit is still set holds null here, because its key was never read. The
    // required fields are checked in argument order.
    return localConstructor.newInstance(
        /* groupId = */ groupId,
        /* scheduledDate = */ scheduledDate ?: throw Util.missingProperty("scheduledDate", "scheduledDate", reader),
        /* spaceId = */ spaceId ?: throw Util.missingProperty("spaceId", "spaceId", reader),
        /* spaceItemId = */ spaceItemId ?: throw Util.missingProperty("spaceItemId", "spaceItemId", reader),
        /* integrationId = */ integrationId ?: throw Util.missingProperty("integrationId", "integrationId", reader),
        /* notifyBeforeMinutes = */ notifyBeforeMinutes,
        /* alertBeforeTypes = */ alertBeforeTypes,
        /* mask0 = */ mask0,
        /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * Calls name for all seven fields in the order of options, and passes null optional values to
   * their adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: PublishRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    groupIdAdapter.toJson(writer, value_.groupId)
    writer.name("scheduledDate")
    stringAdapter.toJson(writer, value_.scheduledDate)
    writer.name("spaceId")
    stringAdapter.toJson(writer, value_.spaceId)
    writer.name("spaceItemId")
    stringAdapter.toJson(writer, value_.spaceItemId)
    writer.name("integrationId")
    stringAdapter.toJson(writer, value_.integrationId)
    writer.name("notifyBeforeMinutes")
    longAdapter.toJson(writer, value_.notifyBeforeMinutes)
    writer.name("alertBeforeTypes")
    listAdapter.toJson(writer, value_.alertBeforeTypes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PublishRequest)"
}
