/*
 * Collects a flow and passes each value to a callback.
 */
package app.ui.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class ViewCreatedCollector(
    private val flow: Flow<Any?>,
    private val onValue: (Any?) -> Unit,
) {
    suspend fun collectValues() {
        // flowOn(Main) affects only upstream operators; the callback runs in the collector's own
        // context.
        flow.flowOn(Dispatchers.Main)
            .collectLatest {
                onValue(it)
            }
    }
}
