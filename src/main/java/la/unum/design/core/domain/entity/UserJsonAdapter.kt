/*
 * Converts User to and from JSON objects for Moshi. fromJson walks the object's keys, matching
 * each against options by index, and reads each value through an adapter supplied by moshi. It
 * records in mask0 which optional fields appeared. If both optional fields appeared it calls the
 * User constructor directly; otherwise it builds User through the Kotlin defaults constructor,
 * which is found by reflection and cached in constructorRef. toJson writes all five keys in
 * declaration order.
 */
package la.unum.design.core.domain.entity

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 id, 1 email, 2 authToken, 3 title,
   * 4 avatarUri.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "authToken",
      "title", "avatarUri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Uri is an Android platform class, so this lookup needs a Uri adapter registered on moshi, and
   * the lookup happens when this adapter is built.
   */
  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "avatarUri")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var email: String? = null
    var authToken: String? = null
    var title: String? = null
    var avatarUri: Uri? = null
    // mask0 starts with every bit set. A set bit at a parameter's index tells the defaults
    // constructor to use that parameter's default, so bits 3 and 4 are cleared when title and
    // avatarUri are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // -1 means a key that is not in options; both its name and its value are skipped, so
          // unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field throws here; an absent key is caught later
          // by missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
              "authToken", reader)
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          avatarUri = nullableUriAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this holds only when both title and avatarUri
    // were present. For example, {"id":"1","email":"e","authToken":"t","title":"x"} leaves bit 4
    // set and mask0 equal to 0xffffffef. The reflective branch then runs, and avatarUri gets its
    // default of null.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "authToken", reader),
        title = title,
        avatarUri = avatarUri
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<User> = this.constructorRef ?:
          User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Uri::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow declaration order, then mask0, then a null marker. Required fields still
      // throw missingProperty if their key never appeared.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          authToken ?: throw Util.missingProperty("authToken", "authToken", reader),
          title,
          avatarUri,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("authToken")
    stringAdapter.toJson(writer, value_.authToken)
    // title and avatarUri go through nullable adapters, so null values reach the writer as nulls
    // instead of throwing.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("avatarUri")
    nullableUriAdapter.toJson(writer, value_.avatarUri)
    writer.endObject()
  }
}
