package app.colors

import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Holds the hidden grid items, which starts empty.
 */
class FilterStateProvider : state.StateProvider<List<NordeBexItem>>(emptyList()) {
    /** Adds [items] to the hidden ones; an item already hidden is not added twice. */
    fun hideItems(items: List<NordeBexItem>) {
        val hidden = currentState()
        stateFlow.value = hidden + items.filterNot { it in hidden }
    }
}
