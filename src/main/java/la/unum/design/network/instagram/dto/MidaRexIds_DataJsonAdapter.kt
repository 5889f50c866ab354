/*
 * Reads and writes one MidaRexIds.Data entry as a JSON object with id and
 * instagram_business_account. Both fields are optional: fromJson never checks for null or missing
 * keys, so {} yields Data(null, null), and unknown keys are skipped. The account object is handed
 * to the InstagramBusinessAccount adapter obtained from Moshi. toJson always writes both keys,
 * even when their values are null.
 */
package la.unum.design.network.instagram.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MidaRexIds_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MidaRexIds.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "instagram_business_account")

    /**
     * Typed String? because id may be null; no check follows its reads.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val instagramBusinessAccountAdapter:
        JsonAdapter<MidaRexIds.Data.InstagramBusinessAccount?> = moshi.adapter(
            MidaRexIds.Data.InstagramBusinessAccount::class.java,
            emptySet(),
            "instagramBusinessAccount",
        )

    override fun fromJson(reader: JsonReader): MidaRexIds.Data {
        var id: String? = null
        var instagramBusinessAccount: MidaRexIds.Data.InstagramBusinessAccount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> instagramBusinessAccount = instagramBusinessAccountAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and an explicit null give the same result, so the two cannot be told apart
        // after parsing.
        return MidaRexIds.Data(
            id = id,
            instagramBusinessAccount = instagramBusinessAccount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MidaRexIds.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("instagram_business_account")
        instagramBusinessAccountAdapter.toJson(writer, value_.instagramBusinessAccount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MidaRexIds.Data)"
}
