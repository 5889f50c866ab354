/*
 * The kinds of Instagram integration; Integration parcels these by constant name.
 */
package la.unum.design.core.domain.entity.integration

import androidx.annotation.Keep

@Keep
enum class IntegrationType {
    InstagramBasic,
    InstagramBusiness
}
