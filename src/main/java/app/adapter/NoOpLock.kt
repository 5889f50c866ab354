/*
 * Singleton Lock2 whose lock and unlock calls have no effect.
 */
package app.adapter

object NoOpLock : Lock2 {

    override fun lock() {
        // NoOp
    }

    override fun unlock() {
        // NoOp
    }
}
