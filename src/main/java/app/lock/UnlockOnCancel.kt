package app.lock

import kotlinx.coroutines.sync.Mutex

// Releases the lock taken for the token when the waiting coroutine is cancelled.
class UnlockOnCancel(private val lock: Mutex, private val token: Any) : Function1<Throwable?, Unit> {
    /**
     * The throwable is ignored; every invocation releases the lock for token.
     */
    override fun invoke(e: Throwable?) {
        lock.unlock(token)
    }
}
