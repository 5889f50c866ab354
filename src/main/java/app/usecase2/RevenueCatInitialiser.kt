/*
 * Watches the observed user stream and logs the purchases object in under each user's id on the IO
 * dispatcher. UserIdMapper turns each user into an id string, and UserIdCollector performs the
 * log-in.
 */
package app.usecase2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import logging.Logger2

class RevenueCatInitialiser(
    private val revenueCatInstance: RevenueCatInstance
) {
    
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun initialise() {
        try {
            revenueCatInstance.observeUserUseCase.observe()
                .collect(UserIdMapper(UserIdCollector(revenueCatInstance)))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops. Any other failure ends
            // collection and is only logged.
            throw e
        } catch (e: Throwable) {
            Logger2.error(e, "Failed to setup RevenueCat")
        }
    }

    private class UserIdCollector(
        private val revenueCatInstance: RevenueCatInstance
    ): FlowCollector<String> {

        override suspend fun emit(value: String) {
            Logger2.log("Setting user id: ${value}")
            withContext(Dispatchers.IO) {
                val purchases = revenueCatInstance.purchases
                // When purchases is null, the id is still logged but no log-in takes place.
                if(purchases != null) {
                    purchases.logIn(value)
                }
            }
        }
    }
}
