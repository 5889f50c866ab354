/*
 * Converts AuthRequest to and from JSON with Moshi. Because type has a Kotlin default, fromJson
 * records in a bit mask whether that key appeared. When it did, the normal constructor is called.
 * Otherwise a synthetic constructor, found by reflection, is called with the mask so that Kotlin
 * fills in the default.
 */
package la.unum.design.network.login.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class AuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")
  /**
   * Caches the synthetic constructor; volatile so a lookup made on one thread is seen by others,
   * and a race only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<AuthRequest>? = null

  override fun fromJson(reader: JsonReader): AuthRequest {
    reader.beginObject()
    var email: String? = null
    var password: String? = null
    var type: String? = null
    // All bits set means every defaultable parameter is still missing, and bit 2 stands for type.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        1 -> {
          password =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                  reader)
        }
        2 -> {
          type =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clearing bit 2 marks "type" as present, so its default is not applied
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when type was read, since -1 with bit 2 cleared is 4.inv(), so type is non-null
    // in this branch.
    if (mask0 == 4.inv()) {
      return AuthRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          type = type as String
      )
    } else {
      // The lookup matches the constructor Kotlin emits for default arguments: the three strings,
      // an int mask and a marker.
      val localConstructor: Constructor<AuthRequest> = this.constructorRef ?:
          AuthRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Here type is null and bit 2 of the mask is still set, so the constructor applies the
      // default "android".
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthRequest?) {
    // toJson always writes type, including when it holds its default value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AuthRequest")
        append(')') }
}
