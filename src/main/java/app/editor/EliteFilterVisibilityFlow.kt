/*
 * Wraps a Boolean flow and forwards only its true values, dropping every false one.
 */
package app.editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EliteFilterVisibilityFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    private class EliteFilterVisibilityCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(it: Boolean) {
            // For example, upstream true, false, true emits true, true.
            if (it) collector.emit(it)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(EliteFilterVisibilityCollector(collector))
}
