/*
 * Keeps a single AccountList in SharedPreferences under the key "AccountList", with Moshi
 * converting it. It passes the type, preferences, Moshi and key to PreferencesObjectRepository and
 * exposes that class's state, get and set under account-specific names.
 */
package la.unum.design.local.repository

import android.content.SharedPreferences

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.StateFlow

import com.squareup.moshi.Json

import la.unum.design.core.domain.entity.account.BusinessAccount

import preferences.PreferencesObjectRepository

class PreferencesAccountListRepository(
    sharedPreferences: SharedPreferences,
    moshi: Moshi
) : PreferencesObjectRepository<PreferencesAccountListRepository.AccountList>(
    type = AccountList::class.java,
    sharedPreferences = sharedPreferences,
    moshi = moshi,
    preferenceKey = "AccountList"
){
    val accountListState: StateFlow<AccountList?> get() = state

    fun getAccountList(): AccountList? = get()

    fun setAccountList(accountList: AccountList?) = set(accountList)

    /**
     * Stored as one JSON object whose only field is "accounts", read and written by
     * PreferencesAccountListRepository_AccountListJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class AccountList(

        @Json(name = "accounts")
        val accounts: List<BusinessAccount>
    )
}
