/*
 * Wraps a Boolean flow and forwards only its true values, dropping every false one.
 */
package app.editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrialAvailabilityFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    private class TrialAvailabilityCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(it: Boolean) {
            // For example, upstream false, true, false yields a single true.
            if (it) collector.emit(it)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(TrialAvailabilityCollector(collector))
}
