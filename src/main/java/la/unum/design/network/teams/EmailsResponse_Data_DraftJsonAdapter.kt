/*
 * Converts JSON objects to and from EmailsResponse.Data.Draft, mapping the keys createdDate, _id
 * and isDefault to nullable properties. Reading fills locals by key index and builds the Draft
 * only after the whole object is consumed.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailsResponse_Data_DraftJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailsResponse.Data.Draft>() {
  /**
   * The order here must match the branches in fromJson: selectName returns 0 for createdDate, 1
   * for _id and 2 for isDefault.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "_id",
      "isDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdDate")

  /**
   * javaObjectType requests the boxed Boolean, which matches the nullable isDefault.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDefault")

  override fun fromJson(reader: JsonReader): EmailsResponse.Data.Draft {
    // A key that is absent from the input leaves its local null, so a missing field gives a null
    // property rather than an error.
    var createdDate: String? = null
    var id: String? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> createdDate = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> isDefault = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailsResponse.Data.Draft(
        createdDate = createdDate,
        id = id,
        isDefault = isDefault
    )
  }

  override fun toJson(writer: JsonWriter, value: EmailsResponse.Data.Draft?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("createdDate")
    stringAdapter.toJson(writer, value.createdDate)
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length: 21 characters of prefix, 25 of type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EmailsResponse.Data.Draft").append(')') }
}
