/*
 * Configures the RevenueCat Purchases SDK lazily on the main thread when the feature check passes,
 * and caches the shared instance. The first configuration registers a block through the process
 * scope's repeatOnStarted. That block follows the observed user: it logs in with the current
 * user's id when a user is present, and logs out when the user is null. Failures are logged and
 * yield null.
 */
package app.usecase2

import android.content.Context
import app.account.repository.UserSession
import app.feature.IsRevenueCatEnabledUseCase
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class RevenueCatInstance(
    private val context: Context,
    private val isRevenueCatEnabled: IsRevenueCatEnabledUseCase,
    private val userRepository: UserSession,
    val observeUserUseCase: ObserveUserUseCase,
    private val scope: ProcessCoroutineScope
) {
    /**
     * Set after the first successful configuration, and while it is null each get() configures
     * again.
     */
    var purchases: Purchases? = null

    suspend fun get(): Purchases? = try {
        if (!isRevenueCatEnabled()) {
            null
        } else {
            purchases ?: withContext(Dispatchers.Main) {
                Logger2.info("Initialising RevenueCat")
                Purchases.debugLogsEnabled = true
                Purchases.configure(
                    context,
                    "YOUR_REVENUECAT_API_KEY",
                    userRepository.currentUser?.id,
                    true
                )
                purchases = Purchases.sharedInstance
                scope.repeatOnStarted(makeOnStarted())
                purchases
            }
        }
    } catch (error: Throwable) {
        // Cancellation is rethrown so the calling coroutine still cancels, while other errors
        // become a logged null.
        if (error is CancellationException) throw error
        Logger2.error(error, "Failed to configure RevenueCat")
        null
    }

    /**
     * Maps each user emission to a sync flag. distinctUntilChanged reacts only to changes, and
     * collectLatest cancels an unfinished login or logout when a newer flag arrives.
     */
    private fun makeOnStarted(): suspend CoroutineScope.() -> Unit = {
        observeUserUseCase.observe().map { user ->
            purchases != null && user != null
        }.distinctUntilChanged().collectLatest { synchronise ->
            purchases?.apply {
                withContext<Unit>(Dispatchers.IO) {
                    if (!synchronise) {
                        Logger2.info("Logging out of RevenueCat")
                        logOut()
                    } else {
                        val currentUser = userRepository.currentUser
                        // currentUser is read again here and may already be null, in which case no
                        // login happens.
                        if (currentUser != null) {
                            Logger2.info("Identifying in with RevenueCat")
                            logIn(currentUser.id)
                        }
                    }
                }
            }
        }
    }
}
