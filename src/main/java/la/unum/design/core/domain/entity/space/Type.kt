/*
 * Kinds of space content item; NordeBexItem parcels these by name.
 */
package la.unum.design.core.domain.entity.space

import androidx.annotation.Keep

@Keep
enum class Type {
    PHOTO,
    VIDEO,
    PLACEHOLDER,
    ALBUM,
    UNKNOWN
}
