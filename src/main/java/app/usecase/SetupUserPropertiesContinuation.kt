/*
 * Mirrors the current plan, labelled by planLabel, into analytics as both the custom key and the
 * user property plan_name.
 */
package app.usecase

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class SetupUserPropertiesContinuation(
    private val useCase: SetupUserPropertiesUseCase,
) {

    suspend fun invoke() {
        try {
            // distinctUntilChanged skips an emitted plan equal to the previous one, so each label
            // is sent once per change.
            useCase.billing.paymentRepository.observePlan().distinctUntilChanged().collectLatest { plan ->
                useCase.analytics.setCustomKey("plan_name", useCase.planLabel(plan))
                useCase.analytics.setUserProperty("plan_name", useCase.planLabel(plan))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
