/*
 * Collects coroutine, flow and formatting helpers. The start helpers run a suspend block against a
 * given continuation, and report any error thrown while starting to that continuation. Most of
 * them call internal kotlinx.coroutines APIs, which is why the file suppresses visibility checks
 * and opts in to internal coroutine API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package billing

import app.auth2.ConnectionProvider
import com.android.billingclient.api.BillingResult
import event.flow.MutableConsumableEventFlow
import event.flow.MutableConsumableEventFlowImpl
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.unboxState
import la.unum.design.core.domain.entity.space.Space
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun <T> createSharedFlow(scope: CoroutineScope): MutableConsumableEventFlow<T> =
    MutableConsumableEventFlowImpl(scope)

/**
 * Fails the waiting continuation and still unwinds the caller's stack, so the return type is
 * Nothing.
 */
fun resumeWithFailureAndThrow(completion: Continuation<*>, error: Throwable): Nothing {
    completion.resumeWith(Result.failure(error))
    throw error
}

/**
 * Number of storyboard columns of this space, 3 when no layout is set.
 */
fun Space?.getLayoutType(): Int =
    this?.storyboardConfig?.layout?.columnCount ?: 3

/**
 * For example, code 7 gives "(ITEM_ALREADY_OWNED)" and 42 gives "(Unknown BillingResponseCode =
 * 42)".
 */
fun BillingResult.formatResponseCode(): String {
    val name = when (val code = responseCode) {
        -3 -> "SERVICE_TIMEOUT"
        -2 -> "FEATURE_NOT_SUPPORTED"
        -1 -> "SERVICE_DISCONNECTED"
        0 -> "OK"
        1 -> "USER_CANCELED"
        2 -> "SERVICE_UNAVAILABLE"
        3 -> "BILLING_UNAVAILABLE"
        4 -> "ITEM_UNAVAILABLE"
        5 -> "DEVELOPER_ERROR"
        6 -> "ERROR"
        7 -> "ITEM_ALREADY_OWNED"
        8 -> "ITEM_NOT_OWNED"
        else -> "Unknown BillingResponseCode = $code"
    }
    return "($name)"
}

/**
 * Emits values only once [connectivity] is connected.
 * */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.connectedFlow(connectivity: ConnectionProvider): Flow<T> {
    val state = ConnectionProvider.ConnectionState.Connected
    // transformLatest cancels a pending connection wait when a newer value arrives, so only the
    // newest value is emitted once connected.
    return transformLatest { value ->
        connectivity.observeState().first { it == state }
        emit(value)
    }
}

/**
 * Shares this flow in [scope] and replays the latest value to new subscribers.
 * Upstream is stopped 10 seconds after the last subscriber is gone.
 * */
fun <T> Flow<T>.stateInFlow(
    scope: CoroutineScope
): SharedFlow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed(stopTimeoutMillis = 10_000), replay = 1)

fun <R, T> (suspend R.() -> T).startCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    // Creates the coroutine without starting it, intercepts it onto its dispatcher and resumes it
    // cancellably, passing [onCancellation] to that resume.
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailureAndThrow(completion, e)
    }
}

/**
 * Runs the block in the current thread without interception and resumes [completion]
 * when the block finishes without suspending.
 */
fun <R, T> (suspend R.() -> T).startDirectly(receiver: R, completion: Continuation<T>) {
    // A throw while starting is reported to [completion] and not propagated.
    val result = try {
        startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes [completion] itself later, so only an immediate result is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block directly in this scope coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] while it or its children are still running.
 */
fun <T, R> ScopeCoroutine<in T>.startInScope(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception sends it down the same completion path as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller suspends until the scope completes.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * The US locale keeps the result independent of the device locale.
 */
fun String.toUsLowerCase(): String = lowercase(Locale.US)
