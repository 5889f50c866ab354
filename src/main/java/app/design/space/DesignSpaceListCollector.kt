package app.design.space

import app.ui.list.ListItem
import kotlinx.coroutines.flow.FlowCollector

class DesignSpaceListCollector(
    private val viewModel: DesignSpaceViewModel,
) : FlowCollector<List<ListItem>> {
    /**
     * Hands each combined list from the sorter to the view model's state.
     */
    override suspend fun emit(value: List<ListItem>) {
        viewModel.update(viewModel.state, value)
    }
}
