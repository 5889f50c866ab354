package app.repository

import app.purchase.Plan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.User

/**
 * Flow that listens for [User] changes, fetch the correct [Plan] from backend
 * and cache it into [PlanPreferences].
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class FetchPlanFlow(
    private val upstream: Flow<User>,
    private val repository: PaymentRepositoryImpl,
) : Flow<Plan> {

    /**
     * Each collection subscribes to upstream afresh. Every User it emits triggers one plan fetch
     * through the mapper.
     */
    override suspend fun collect(collector: FlowCollector<Plan>) {
        upstream.collect(UserPlanMapper(collector, repository))
    }
}
