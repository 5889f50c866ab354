/*
 * Lists the plan tiers Free, Elite and Business, and @Keep keeps the enum and its constants
 * through code shrinking.
 */
package la.unum.design.core.domain.entity

import androidx.annotation.Keep

@Keep
enum class UNUMPlan {
    Free,
    Elite,
    Business
}
