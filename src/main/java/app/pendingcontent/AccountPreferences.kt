package app.pendingcontent

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import la.unum.design.core.domain.entity.account.Account
import preference.JsonPreference

/**
 * The Account is stored as JSON under the "Account" key.
 */
class AccountPreferences(
    sharedPreferences: SharedPreferences,
    moshi: Moshi,
) : JsonPreference<Account>(Account::class.java, sharedPreferences, moshi, "Account")
