package app.lock

// Releases the lock taken for the token when the waiting coroutine is cancelled.
class UnlockOnCancel(private val lock: LockImpl, private val token: Any) : Function1<Throwable?, Unit> {
    /**
     * The throwable is ignored; every invocation releases the lock for token.
     */
    override fun invoke(e: Throwable?) {
        lock.unlock(token)
    }
}
