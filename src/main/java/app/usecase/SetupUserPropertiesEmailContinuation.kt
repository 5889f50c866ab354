/*
 * Sends each signed-in user's email to analytics under the key email, as both a custom key and a
 * user property.
 */
package app.usecase

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class SetupUserPropertiesEmailContinuation(
    private val useCase: SetupUserPropertiesUseCase,
) {

    suspend fun invoke() {
        try {
            // Null users are dropped first, so signing out leaves the last email set, and an equal
            // consecutive user is not sent again.
            useCase.userRepository.observe().filterNotNull().distinctUntilChanged().collectLatest { user ->
                useCase.analytics.setCustomKey("email", user.email)
                useCase.analytics.setUserProperty("email", user.email)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
