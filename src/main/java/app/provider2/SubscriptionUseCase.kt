/*
 * Reports whether the user has any UNUM plan other than Free, calling GetUNUMPlanUseCase with
 * false.
 */
package app.provider2

import grid.domain.account.GetUNUMPlanUseCase
import la.unum.design.core.domain.entity.UNUMPlan

class SubscriptionUseCase(
    private val getUNUMPlanUseCase: GetUNUMPlanUseCase
) {

    suspend operator fun invoke(): Boolean {
        return getUNUMPlanUseCase(false) != UNUMPlan.Free
    }
}
