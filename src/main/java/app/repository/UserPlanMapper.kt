/*
 * For each emitted User it ignores the value, fetches and stores the plan through getAndUpdate,
 * and emits that plan downstream.
 */
package app.repository

import app.purchase.Plan
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.User

class UserPlanMapper(
    private val collector: FlowCollector<Plan>,
    private val repository: PaymentRepositoryImpl,
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        collector.emit(repository.getAndUpdate())
    }
}
