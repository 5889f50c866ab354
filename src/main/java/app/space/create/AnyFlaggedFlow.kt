package app.space.create

import app.ui.list.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import spaces.SpaceItem

/**
 * Projects a selection-list flow into a single boolean:
 * emits true if **any** item is a [SpaceItem] with `selected == true`.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class AnyFlaggedFlow(
    private val source: Flow<List<ListItem>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh collection of source, emitting one boolean per list.
        source.collect(AnyFlaggedCollector(collector))
    }

    private class AnyFlaggedCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<ListItem>> {
        override suspend fun emit(value: List<ListItem>) {
            // Items that are not SpaceItem never count; an empty list emits false.
            val anySelected = value.any { (it as? SpaceItem)?.isSelected == true }
            collector.emit(anySelected)
        }
    }
}
