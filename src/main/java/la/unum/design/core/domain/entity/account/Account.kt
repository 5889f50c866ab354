/*
 * Describes an account as read from and written to JSON. Only id is required; a missing isOwner or
 * isBusiness becomes true, and a missing membersCount becomes 0.
 */
package la.unum.design.core.domain.entity.account

import android.net.Uri
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2

@JsonClass(generateAdapter = true)
data class Account(
    @b_2(name = "id")
    val id: String,
    @b_2(name = "title")
    val title: String? = null,
    @b_2(name = "membersCount")
    val membersCount: Int = 0,
    @b_2(name = "isOwner")
    val isOwner: Boolean = true,
    @b_2(name = "isBusiness")
    val isBusiness: Boolean = true,
    @b_2(name = "avatarUri")
    val avatarUri: Uri? = null
)
