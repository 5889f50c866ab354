/*
 * Converts BusinessAccount to and from JSON by handing each nested object to the adapter moshi
 * supplies for its type. Neither field has a default, so fromJson needs no mask and no reflection.
 * It reads keys in any order, skips unknown ones, and then calls the constructor, throwing if
 * either key was absent or null. toJson writes account first, then subscriptionDetails.
 */
package la.unum.design.core.domain.entity.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BusinessAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account", "subscriptionDetails")

  /**
   * Nested objects go through the adapter moshi supplies for each type, so that type's own
   * defaults and null rules apply inside them.
   */
  private val accountAdapter: JsonAdapter<Account> = moshi.adapter(Account::class.java, emptySet(),
      "account")

  private val businessSubscriptionDetailsAdapter: JsonAdapter<BusinessSubscriptionDetails> =
      moshi.adapter(BusinessSubscriptionDetails::class.java, emptySet(), "subscriptionDetails")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BusinessAccount").append(')') }

  override fun fromJson(reader: JsonReader): BusinessAccount {
    var account: Account? = null
    var subscriptionDetails: BusinessSubscriptionDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for account throws here at once, and any exception from the nested adapter
          // passes through unchanged.
          account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
              "account", reader)
        }
        1 -> {
          subscriptionDetails = businessSubscriptionDetailsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subscriptionDetails", "subscriptionDetails", reader)
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after the whole object has been read, which is why key order
    // does not matter. A missing key throws missingProperty, naming that key.
    return BusinessAccount(
        account = account ?: throw Util.missingProperty("account", "account", reader),
        subscriptionDetails = subscriptionDetails ?: throw
            Util.missingProperty("subscriptionDetails", "subscriptionDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BusinessAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    accountAdapter.toJson(writer, value_.account)
    writer.name("subscriptionDetails")
    businessSubscriptionDetailsAdapter.toJson(writer, value_.subscriptionDetails)
    writer.endObject()
  }
}
