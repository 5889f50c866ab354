/*
 * Holds a user's id, email and auth token as read from and written to JSON. Only title and
 * avatarUri are optional, and both default to null.
 */
package la.unum.design.core.domain.entity

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2
import la.unum.design.core.domain.entity.account.Account

@JsonClass(generateAdapter = true)
data class User(
    @b_2(name = "id")
    val id: String,
    @b_2(name = "email")
    val email: String,
    @b_2(name = "authToken")
    val authToken: String,
    @b_2(name = "title")
    val title: String? = null,
    @b_2(name = "avatarUri")
    val avatarUri: Uri? = null
) {
    /**
     * Drops email and authToken. The account gets isBusiness false, and the Account defaults of 0
     * members and isOwner true.
     */
    fun toAccount(): Account = Account(id = id, title = title, isBusiness = false, avatarUri = avatarUri)
}
