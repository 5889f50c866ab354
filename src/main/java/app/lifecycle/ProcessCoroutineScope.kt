/*
 * Gives a coroutine scope whose context is the process lifecycle's own coroutine scope, so
 * launched work runs in that scope. repeatOnStarted launches a block that restarts each time the
 * process reaches STARTED.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProcessCoroutineScope : CoroutineScope {
    val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Runs [block] every time the process lifecycle reaches the STARTED state
     */
    fun repeatOnStarted(block: suspend CoroutineScope.() -> Unit) =
        launch {
            // When the lifecycle is already destroyed, the launched job ends without running
            // block.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // Suspends until the lifecycle is destroyed, cancelling block when the state drops
                // below STARTED and relaunching it on each return.
                lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    block
                )
            }
        }

    override val coroutineContext: CoroutineContext
        get() = lifecycle.coroutineScope.coroutineContext
}
