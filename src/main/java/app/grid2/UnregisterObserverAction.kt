/*
 * Action that, when invoked, detaches the given insert observer from the adapter.
 */
package app.grid2

import app.grid.GridSpaceAdapter

class UnregisterObserverAction(
    private val adapter: GridSpaceAdapter,
    private val observer: ItemInsertObserver,
) : () -> Unit {
    override fun invoke() = adapter.unregisterAdapterDataObserver(observer)
}
