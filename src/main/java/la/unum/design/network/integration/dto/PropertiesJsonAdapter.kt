/*
 * Converts Properties to and from JSON with Moshi. fromJson collects three optional keys and
 * tracks in a mask which of the two defaulted ones appeared. It calls the constructor directly
 * when both did, and the reflected defaults constructor otherwise. toJson writes the three
 * constructor fields but not the derived accountId.
 */
package la.unum.design.network.integration.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Properties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("midaRexId",
      "facebookAccountId", "tokenType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "midaRexId")

  /**
   * The defaults constructor is found the first time it is needed and reused after that; volatile
   * so other threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<Properties>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Properties").append(')')
    }

  override fun fromJson(reader: JsonReader): Properties {
    var midaRexId: String? = null
    var facebookAccountId: String? = null
    var tokenType: String? = null
    // Only midaRexId and facebookAccountId have defaults, so only bits 0 and 1 are used.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          midaRexId = stringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          facebookAccountId = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          // tokenType has no default, so reading it leaves the mask unchanged. It is passed as
          // read, or null if absent.
          tokenType = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC has bits 0 and 1 cleared, meaning both midaRexId and facebookAccountId were
    // present.
    if (mask == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Properties(
          midaRexId = midaRexId,
          facebookAccountId = facebookAccountId,
          tokenType = tokenType
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Properties> = constructorRef ?:
        Properties::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // With only tokenType in the JSON, the mask stays -1, so both id fields take their null
    // defaults. The constructor computes accountId either way.
    return localConstructor.newInstance(midaRexId,
        facebookAccountId,
        tokenType,
        mask,
        null
    )
  }

  /**
   * Null values are rejected. accountId is not written, since it is derived again when the object
   * is read back.
   */
  override fun toJson(writer: JsonWriter, value: Properties?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("midaRexId")
    stringAdapter.toJson(writer, value.midaRexId)
    writer.name("facebookAccountId")
    stringAdapter.toJson(writer, value.facebookAccountId)
    writer.name("tokenType")
    stringAdapter.toJson(writer, value.tokenType)
    writer.endObject()
  }
}
