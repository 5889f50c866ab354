package la.unum.design.core.domain.entity.account

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Every field except id has a default, so only id is required in JSON; isOwner and isBusiness
 * default to true.
 */
@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "membersCount")
    val membersCount: Int = 0,
    @Json(name = "isOwner")
    val isOwner: Boolean = true,
    @Json(name = "isBusiness")
    val isBusiness: Boolean = true,
    @Json(name = "avatarUri")
    val avatarUri: Uri? = null
)
