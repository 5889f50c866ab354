/*
 * Writes each ViewState built from the combined account, item and space flows into the view
 * model's state.
 */
package app.publish5

import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(
    private val viewModel: PublishViewModel,
) : FlowCollector<PublishViewModel.ViewState> {
    override suspend fun emit(value: PublishViewModel.ViewState) {
        with(viewModel) { state.update(value) }
    }
}
