/*
 * Writable event flow that also accepts a bare value through emitEvent.
 */
package event.flow

import kotlinx.coroutines.flow.MutableSharedFlow

interface MutableConsumableEventFlow<T>: MutableSharedFlow<ConsumableEvent<T>>, ConsumableEventFlow<T> {
    fun emitEvent(value:T)
}
