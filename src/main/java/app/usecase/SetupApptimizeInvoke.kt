/*
 * Keeps the Apptimize customer user ID in step with the observed user for as long as the user flow
 * emits, and swallows failures other than cancellation.
 */
package app.usecase

import kotlinx.coroutines.flow.collect
import com.apptimize.Apptimize
import java.util.concurrent.CancellationException
import la.unum.design.core.domain.entity.User

class SetupApptimizeInvoke(
    private val dependencies: SetupDependencies
) {
    suspend operator fun invoke() {
        try {
            val userFlow = dependencies.userRepository.observe()
            userFlow.collect(SetApptimizeUserInvoke)
        } catch (e: Throwable) {
            // Failures are ignored, cancellation is passed on.
            if (e is CancellationException) throw e
        }
    }

    private object SetApptimizeUserInvoke : suspend (User?) -> Unit {
        override suspend fun invoke(user: User?) {
            // With no signed-in user, Apptimize's own anonymous ID is set instead.
            val id = user?.id ?: Apptimize.getApptimizeAnonUserId()
            Apptimize.setCustomerUserId(id)
        }
    }
}
