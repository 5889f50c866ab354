/*
 * Lock contract with lock and unlock, implemented by DefaultLock and NoOpLock.
 */
package app.adapter

interface Lock2 {

    fun lock()

    fun unlock()

    companion object {
        const val initialValue = 0
    }
}
