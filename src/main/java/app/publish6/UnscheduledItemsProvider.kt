package app.publish6

import kotlinx.coroutines.flow.Flow
import state.StateProvider

/**
 * Schedules being unscheduled from the publish list. An entry that is not removed hides its
 * schedule from the list while the delete runs.
 */
class UnscheduledItemsProvider : StateProvider<Set<UnscheduledItemsProvider.Item>>(emptySet()) {

    data class Item(val id: String, val isRemoved: Boolean)

    var value: Set<Item>
        get() = stateFlow.value
        set(value) {
            stateFlow.value = value
        }

    val states: Flow<Set<Item>> get() = stateFlow

    /** Marks the schedule as pending (hidden) or as no longer pending. */
    fun setPending(id: String, pending: Boolean) {
        value = value.filterNot { it.id == id }.toSet() + Item(id, isRemoved = !pending)
    }
}
