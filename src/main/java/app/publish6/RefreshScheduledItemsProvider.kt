package app.publish6

import kotlinx.coroutines.flow.Flow
import state.StateProvider

/** A counter; each increment makes the publish list load its schedules again. */
class RefreshScheduledItemsProvider : StateProvider<Int>(0) {

    var value: Int
        get() = stateFlow.value
        set(value) {
            stateFlow.value = value
        }

    val states: Flow<Int> get() = stateFlow
}
