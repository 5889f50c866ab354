/*
 * Gives view models one way to launch coroutine work in viewModelScope, log its failures and turn
 * them into one-shot error events. Every launcher ends in the four-argument runSafely, which runs
 * the block on Dispatchers.Default, can throttle it, and passes the failure's AuthState to a
 * callback. runWithErrorHandling supplies a callback that maps that state to an ErrorState and
 * posts it on errorCallback. The update and value helpers act only on flows that are really
 * mutable.
 */
package app.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthState
import app.auth2.ConnectionProvider
import app.auth2.ConnectionProvider.ConnectionState
import app.flow.toErrorState
import logging.Logger2
import event.flow.ConsumableEventFlow
import event.flow.MutableConsumableEventFlow
import event.flow.MutableConsumableEventFlowImpl
import billing.createSharedFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class ViewModelBase : ViewModel() {
    /**
     * Time of the last throttled run that was let through. All throttled calls on this instance
     * share it, and unthrottled calls never set it.
     */
    private var lastExecutionTime : Long = 0
    sealed class ErrorState {
        object NoConnection : ErrorState()
        object GenericError : ErrorState()
    }

    /**
     * Error events for the UI. update delivers to them only if this object is a
     * MutableConsumableEventFlow.
     */
    val errorCallback: ConsumableEventFlow<ErrorState> = createSharedFlow(viewModelScope)

    fun <T> MutableConsumableEventFlow() : MutableConsumableEventFlow<T> = MutableConsumableEventFlowImpl<T>(viewModelScope)

    fun ConnectionProvider.bindNoInternetConnection() {
        // Collects the provider's state until viewModelScope ends, posting NoConnection on every
        // Disconnected emission, repeats included. A failure of the collection is only logged.
        runSafely(this) {
            observeState().collect { state ->
                if (state == ConnectionState.Disconnected) {
                    errorCallback.update(ErrorState.NoConnection)
                }
            }
        }
    }

    /**
     * The JVM name keeps this member from clashing with the extension above, which compiles to the
     * same parameter list.
     */
    @JvmName("bindNoInternetConnectionOf")
    fun bindNoInternetConnection(provider: ConnectionProvider) = provider.bindNoInternetConnection()

    /**
     * The JVM names keep these members apart from the extension update functions below, which take
     * the same parameter types.
     */
    @JvmName("updateFlow")
    fun <T> update(flow: Flow<out T>, value: T) = flow.update(value)

    @JvmName("updateEvents")
    fun <T> update(flow: ConsumableEventFlow<T>, value: T) = flow.update(value)

    fun runSafely(block: suspend CoroutineScope.() -> Unit) = runSafely(this, block)

    fun runWithErrorHandling(
        throttle: Boolean = false,
        onError: (() -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ) = runWithErrorHandling(this, throttle, onError, block)

    fun runWithErrorHandling(
        onErrorCallback: () -> Unit,
        action: suspend CoroutineScope.() -> Unit,
    ) = runWithErrorHandling(this, false, onErrorCallback, action)

    fun execute(block: suspend CoroutineScope.() -> Unit) = runWithErrorHandling(this, false, null, block)

    companion object {
        private const val THROTTLE_MS = 1000L
    }

    // Returns null instead of propagating a cancellation of the block.
    suspend fun <T> ignoreCancellation(block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            null
        }
    }

    /**
     * Only failures that map to AuthState.Idle count as handled, which chooses between logHandled
     * and logUnhandled.
     */
    fun Throwable.isHandled(): Boolean {
        return when (toErrorState()) {
            AuthState.Idle -> { //no connection
                true
            }

            else -> false
        }
    }

    fun <T> runSafely(
        key: T,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        this.runSafely(key, false, null, block)
    }

    // Reports a failure to errorCallback before invoking the optional callback.
    fun <T> runWithErrorHandling(
        key: T,
        throttle: Boolean = false,
        callback: (() -> Unit)? = null,
        action: suspend CoroutineScope.() -> Unit,
    ) {
        this.runSafely(key, throttle, {
            // Idle shows NoConnection, and any other state shows GenericError.
            if (it == AuthState.Idle) {
                errorCallback.update(ErrorState.NoConnection)
            } else {
                errorCallback.update(ErrorState.GenericError)
            }

            callback?.invoke()
        }, action)
    }

    fun <T> Flow<out T?>.value(): T? {
        // Returns null both for a null value and for a flow that is not a MutableStateFlow.
        return (this as? MutableStateFlow<T?>)?.value
    }

    fun <T> Flow<out T>.update(value: T) {
        (this as? MutableStateFlow<T>)?.value = value
    }

    fun <T> ConsumableEventFlow<T>.update(value: T) {
        (this as? MutableConsumableEventFlow<T>)?.let {
            // The emit runs in a launched coroutine on the main dispatcher, so the event arrives
            // after this call returns.
            viewModelScope.launch(Dispatchers.Main) {
                Logger2.logger.debug("Callback: $value")
                it.emitEvent(value)
            }
        }
    }

    fun <T> runSafely(
        key: T,
        throttle: Boolean = false,
        callback: ((AuthState) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        viewModelScope
            .launch(Dispatchers.Default) {
                try {
                    if (throttle) {
                        // The comparison is strict. With the last run at 5000 ms, a call at 6000
                        // ms is throttled and one at 6001 ms runs. The time is stamped before the
                        // block, so a failing block still starts the window.
                        if (lastExecutionTime + THROTTLE_MS < System.currentTimeMillis()) {
                            lastExecutionTime = System.currentTimeMillis()
                            block()
                        } else {
                            Logger2.logHandled(Exception("Operation throttled"))
                        }
                    } else {
                        block()
                    }
                } catch (e: Throwable) {
                    // Rethrown so that cancelling viewModelScope stops the coroutine instead of
                    // being reported as an error.
                    if (e is CancellationException) throw e

                    if (e.isHandled()) {
                        Logger2.logHandled(e)
                    } else {
                        Logger2.logUnhandled(e)
                    }

                    // A failing callback is logged and swallowed so it cannot escape the launched
                    // coroutine.
                    try {
                        callback?.invoke(e.toErrorState())

                    } catch (e2: Throwable) {
                        Logger2.logError(e2)
                    }
                }
            }
    }
}
