/*
 * Enumerates social platforms as plain constants with no data or behaviour.
 */
package la.unum.design.core.domain.entity.space

import androidx.annotation.Keep

@Keep
enum class Platform {
    Instagram,
    TikTok,
    Snapchat,
    Facebook
}
