/*
 * Converts Account to and from JSON objects for Moshi. fromJson reads each key through an adapter
 * for its type and throws on explicit nulls for non-nullable fields. It also clears one mask0 bit
 * for each optional field it sees. When all five optional fields appear it calls the Account
 * constructor directly; otherwise it passes mask0 to the Kotlin defaults constructor, found once
 * by reflection and cached in constructorRef, so absent fields take the defaults declared on
 * Account. toJson writes all six keys in declaration order.
 */
package la.unum.design.core.domain.entity.account

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {
  /**
   * The index order matches the when branches in fromJson, from 0 for id through 5 for avatarUri.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "membersCount",
      "isOwner", "isBusiness", "avatarUri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "membersCount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOwner")

  private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(),
      "avatarUri")

  @Volatile
  private var constructorRef: Constructor<Account>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Account").append(')') }

  override fun fromJson(reader: JsonReader): Account {
    var id: String? = null
    var title: String? = null
    // These starting values reach the direct constructor call only when every optional key was
    // read. When a key is missing, its mask bit stays set and the defaults constructor replaces
    // the value, so the false here never becomes isOwner or isBusiness.
    var membersCount: Int = 0
    var isOwner: Boolean = false
    var isBusiness: Boolean = false
    var avatarUri: Uri? = null
    // Bit n stands for constructor parameter n: title 1, membersCount 2, isOwner 3, isBusiness 4,
    // avatarUri 5. Bit 0, for id, is never cleared because id has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Non-nullable fields reject an explicit null even though they have defaults; only an
          // absent key falls back to the default.
          membersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membersCount",
              "membersCount", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
              "isOwner", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isBusiness = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBusiness",
              "isBusiness", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          avatarUri = nullableUriAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is -1 with bits 1 through 5 cleared, so every optional key must be present. For
    // example, {"id":"a","isOwner":false} gives mask0 0xfffffff7, so the reflective branch runs.
    // It yields isOwner false, membersCount 0, isBusiness true, and null title and avatarUri.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Account(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        membersCount = membersCount,
        isOwner = isOwner,
        isBusiness = isBusiness,
        avatarUri = avatarUri
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Account> = this.constructorRef ?:
          Account::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Uri::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types passed to getDeclaredConstructor: the
      // six fields, then the Int mask, then the marker.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          membersCount,
          isOwner,
          isBusiness,
          avatarUri,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("membersCount")
    // Default values are not skipped on write, so membersCount 0 and both booleans are always
    // emitted.
    intAdapter.toJson(writer, value_.membersCount)
    writer.name("isOwner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("isBusiness")
    booleanAdapter.toJson(writer, value_.isBusiness)
    writer.name("avatarUri")
    nullableUriAdapter.toJson(writer, value_.avatarUri)
    writer.endObject()
  }
}
