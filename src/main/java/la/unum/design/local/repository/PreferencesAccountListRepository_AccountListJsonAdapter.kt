/*
 * Converts AccountList to and from a JSON object holding one "accounts" array, and hands each
 * element to the adapter Moshi supplies for BusinessAccount. fromJson matches field names against
 * the prebuilt options and builds the data class only after the closing brace. toJson writes the
 * same single field back.
 */
package la.unum.design.local.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import la.unum.design.core.domain.entity.account.BusinessAccount

class PreferencesAccountListRepository_AccountListJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencesAccountListRepository.AccountList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    private val accountsAdapter: JsonAdapter<List<BusinessAccount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BusinessAccount::class.java), emptySet(), "accounts")

    override fun toString(): String = "GeneratedJsonAdapter(PreferencesAccountListRepository.AccountList)"

    override fun fromJson(reader: JsonReader): PreferencesAccountListRepository.AccountList {
        reader.beginObject()
        var accounts: List<BusinessAccount>? = null
        while (reader.hasNext()) {
            // selectName returns the name's index in options, which is 0 for "accounts", or -1 for
            // any other name. An unknown key has both its name and its value skipped, so it is
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here, and a repeated "accounts" key keeps the
                    // last value read.
                    accounts = accountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accounts",
                        "accounts",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // If no "accounts" key was read, this throws missingProperty, so {} is rejected instead of
        // producing an empty list.
        return PreferencesAccountListRepository.AccountList(
            accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value: PreferencesAccountListRepository.AccountList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

}
