/*
 * Persists one Account object by passing the Account class, the preferences, the Moshi instance
 * and the name "Account" to the generic preferences object repository.
 */
package app.pendingcontent

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import la.unum.design.core.domain.entity.account.Account
import preferences.PreferencesObjectRepository

class AccountPreferences(
    sharedPreferences: SharedPreferences,
    moshi: Moshi,
) : PreferencesObjectRepository<Account>(Account::class.java, sharedPreferences, moshi, "Account")
