/*
 * Emits a single false into the given collector, marking jump-to-feed as hidden.
 */
package app.grid2

import kotlinx.coroutines.flow.FlowCollector

class JumpToFeedHiddenEmitter {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
