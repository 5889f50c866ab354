/*
 * Adapts a java.util.concurrent Lock, a new ReentrantLock unless one is passed in, to Lock2 by
 * forwarding lock and unlock to it.
 */
package app.adapter

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class DefaultLock(
    val lock: Lock = ReentrantLock()
) : Lock2 {

    override fun lock() {
        this.lock.lock()
    }

    override fun unlock() {
        this.lock.unlock()
    }
}
