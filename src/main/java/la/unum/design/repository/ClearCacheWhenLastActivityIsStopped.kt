/*
 * Observes a lifecycle and drops the integration repository's cached data each time the owner
 * reaches the stopped state. Every other callback only defers to the default observer behaviour
 * and adds nothing.
 */
package la.unum.design.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import la.unum.design.repository.IntegrationRepositoryImpl

/**
 * Clears the repository cache when the observed lifecycle owner is stopped.
 */
class ClearCacheWhenLastActivityIsStopped(
    private val repository: IntegrationRepositoryImpl
): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * No super call here, and the default onStop does nothing, so clearing the cache is the whole
     * effect of every stop event, even one followed by a restart.
     */
    override fun onStop(owner: LifecycleOwner) {
        repository.clearCache()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }
}
