package state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds one piece of screen state and lets it be observed. */
open class StateProvider<T>(initial: T) {
    val stateFlow = MutableStateFlow(initial)

    /** The same state flow, under the name most callers read. */
    val state: MutableStateFlow<T> get() = stateFlow

    fun currentState(): T = stateFlow.value

    fun observe(): Flow<T> = stateFlow
}
