/*
 * Sets the Crashlytics user id for each non-null user from the use case's userRepository, so a
 * null emission leaves the last id in place.
 */
package app.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import logging.Logger2

class SetupCrashlyticsContinuation(
    private val useCase: SetupCrashlyticsUseCase,
) {

    suspend fun invoke() {
        try {
            val flow = useCase.userRepository.observe()
            flow.filterNotNull().collectLatest { user ->
                FirebaseCrashlytics.getInstance().setUserId(user.id)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure ends collection, and invoke then returns normally after logging.
            Logger2.log("Failed to set user id in Crashlytics")
        }
    }
}
