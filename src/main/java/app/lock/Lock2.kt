package app.lock

/**
 * Mutual exclusion lock held on behalf of an item.
 */
public interface Lock2 {

    /**
     * Acquires the lock for [item], suspending until it can be taken.
     */
    public suspend fun lock(item: Any)


    /**
     * Releases the lock held for [item].
     */
    public fun unlock(item: Any)
}
