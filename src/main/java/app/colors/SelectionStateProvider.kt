package app.colors

import la.unum.design.core.domain.entity.space.NordeBexItem

/**
 * Holds the selected grid items, which starts empty.
 */
class SelectionStateProvider : state.StateProvider<List<NordeBexItem>>(emptyList()) {
    /** Clears the selection. */
    fun preselectNoItem() {
        stateFlow.value = emptyList()
    }
}
