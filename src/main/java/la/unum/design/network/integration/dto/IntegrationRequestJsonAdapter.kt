/*
 * Converts IntegrationRequest to and from a JSON object with Moshi. fromJson reads keys in any
 * order and matches each against options by index. It stores the value in a local and clears that
 * key's bit in a mask. It then calls the constructor directly, or, when some keys were absent,
 * calls the Kotlin defaults constructor through reflection and caches it in constructorRef. toJson
 * writes all ten keys in a fixed order, and both directions share the same two value adapters.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class IntegrationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IntegrationRequest>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "groupId", "title",
      "code", "redirectUri", "avatarImageUrl", "accessToken", "expirationDate", "type",
      "properties")

  /**
   * One nullable String adapter serves all nine string fields, even though it is labelled with
   * userId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val propertiesAdapter: JsonAdapter<Properties?> = moshi.adapter(Properties::class.java,
      emptySet(), "properties")

  /**
   * Volatile so that a constructor looked up on one thread is seen by others; if two threads race,
   * the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<IntegrationRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IntegrationRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): IntegrationRequest {
    var userId: String? = null
    var groupId: String? = null
    var title: String? = null
    var code: String? = null
    var redirectUri: String? = null
    var avatarImageUrl: String? = null
    var accessToken: String? = null
    var expirationDate: String? = null
    var type: String? = null
    var properties: Properties? = null
    // Starts with every bit set. Bit n is cleared when the key at options index n is read, even if
    // its value is null, so bits still set mark parameters that must take their defaults.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          groupId = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          code = stringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          redirectUri = stringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          avatarImageUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          accessToken = stringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          expirationDate = stringAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          properties = propertiesAdapter.fromJson(reader)
          mask = mask and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFC00 has only bits 0 to 9 cleared, which means all ten keys were present and no
    // defaults are needed.
    if (mask == 0xFFFFFC00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IntegrationRequest(
          userId = userId,
          groupId = groupId,
          title = title,
          code = code,
          redirectUri = redirectUri,
          avatarImageUrl = avatarImageUrl,
          accessToken = accessToken,
          expirationDate = expirationDate,
          type = type,
          properties = properties
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<IntegrationRequest> = constructorRef ?:
        IntegrationRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Properties::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // The mask tells the defaults constructor which arguments to replace. For example, JSON with
    // only userId and code gives mask 0xFFFFFFF6, so the other eight fields take null. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(userId,
        groupId,
        title,
        code,
        redirectUri,
        avatarImageUrl,
        accessToken,
        expirationDate,
        type,
        properties,
        mask,
        null
    )
  }

  /**
   * Throws instead of writing JSON null for the whole object. Null fields are still handed to
   * their adapters along with their keys.
   */
  override fun toJson(writer: JsonWriter, value: IntegrationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("groupId")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value.redirectUri)
    writer.name("avatarImageUrl")
    stringAdapter.toJson(writer, value.avatarImageUrl)
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value.expirationDate)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("properties")
    propertiesAdapter.toJson(writer, value.properties)
    writer.endObject()
  }
}
