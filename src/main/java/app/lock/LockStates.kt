/*
 * Holds shared lock state symbols, Empty wrappers around the unlocked and locked symbols, and a
 * Lock2 factory.
 */
package app.lock

import kotlinx.coroutines.internal.Symbol

object LockStates {
    val unlocked = Symbol("UNLOCKED")
    val locked = Symbol("LOCKED")
    val unlockFail = Symbol("UNLOCK_FAIL")

    val unlockedResult: Empty = Empty(unlocked)
    val lockedResult: Empty = Empty(locked)

    fun createLock(locked: Boolean = false): Lock2 {
        return LockImpl(locked)
    }


}
