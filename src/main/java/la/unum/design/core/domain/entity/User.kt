package la.unum.design.core.domain.entity

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.core.domain.entity.account.Account

/**
 * title and avatarUri have defaults, so only id, email and authToken must come from JSON.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")
    val id: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "authToken")
    val authToken: String,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "avatarUri")
    val avatarUri: Uri? = null
) {
    /**
     * isBusiness is set to false because Account defaults it to true; membersCount 0 and isOwner
     * true come from Account's defaults.
     */
    fun toAccount(): Account = Account(id = id, title = title, isBusiness = false, avatarUri = avatarUri)
}
