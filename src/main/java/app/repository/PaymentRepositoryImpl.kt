/*
 * Keeps the subscription Plan cached in PlanPreferences in step with the backend. During
 * construction it starts a job that fetches the plan through getAndUpdate for each distinct
 * non-null user and stores it, and observers read the stored plan through observePlan. A token
 * update cancels that job and then restarts it, and loadSpaces chooses between the cache and the
 * network.
 */
package app.repository

import app.account.repository.SpaceSyncRepository
import app.account.repository.UserSession
import app.auth2.ConnectionProvider
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import app.network.repository.PaymentRepository
import app.pendingcontent.PlanPreferences
import app.purchase.Plan
import event.flow.catchAndIgnore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import la.unum.design.core.domain.entity.User

class PaymentRepositoryImpl(
    private val retrofitPaymentRepository: PaymentRepository,
    private val preferencesPlanRepository: PlanPreferences,
    private val userRepository: UserSession,
    private val connectivityStateFlow: ConnectionProvider,
    private val scope: ProcessCoroutineScope,
) : SpaceSyncRepository {

    /**
     * This is assigned during construction, so the user-driven fetch starts at once and this
     * handle is what later cancels it.
     */
    private var fetchJob: Job? = fetchPlan()

    override fun observePlan(): Flow<Plan> {
        return preferencesPlanRepository.planState
    }

    override suspend fun updateEliteSubscriptionToken(itemId: String, secret: String) {
        // Cancel flow that fetches plan.
        fetchJob?.cancel(CancellationException("Cancel fetching plan. Found active subscription"))
        retrofitPaymentRepository.updateEliteSubscriptionToken(itemId, secret)
        // The new job starts only after the token call returns, so its first fetch follows the
        // update; if that call throws, no job is restarted.
        fetchJob = fetchPlan()
    }

    override suspend fun loadSpaces(refresh: Boolean): Plan {
        // With refresh false the stored plan is returned without a network call; with true the
        // backend is queried and the cache is overwritten.
        return if (!refresh) {
            preferencesPlanRepository.loadSpaces()
        } else {
            getAndUpdate()
        }
    }

    override suspend fun refreshSpaces() {
        retrofitPaymentRepository.refreshSpaces()
    }

    suspend fun getAndUpdate(): Plan {
        connectivityStateFlow.connect()
        val plan = retrofitPaymentRepository.loadSpaces()
        // The plan is written before it is returned; a failure in connect or loadSpaces skips the
        // write.
        preferencesPlanRepository.applySync(plan)
        return plan
    }

    private fun fetchPlan(): Job {
        return scope.repeatOnStarted {
            // Only a changed user triggers another fetch, and collect just logs, because storing
            // happens inside getAndUpdate.
            userRepository.observeUser()
                .filterNotNull()
                .distinctUntilChanged()
                .transform()
                .catchAndIgnore(FetchPlanErrorLogger)
                .flowOn(Dispatchers.Main)
                .collect { plan ->
                    Logger2.info("Got new plan $plan from backend.")
                }
        }
    }

    private fun Flow<User>.transform(): Flow<Plan> {
        return FetchPlanFlow(this, this@PaymentRepositoryImpl)
    }
}
