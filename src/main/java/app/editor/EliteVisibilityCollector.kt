package app.editor

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import la.unum.design.core.domain.entity.UNUMPlan
import la.unum.design.editor.view.PhotoEditorFragmentViewModel

/**
 * Flags the selected item as elite when it is paywalled and the user is on the free plan.
 */
class EliteVisibilityCollector(private val viewModel: PhotoEditorFragmentViewModel) {
    /**
     * combine emits only after both flows have emitted, then on each change of either. A null item
     * gives false.
     */
    suspend fun collect() = viewModel.selectedItem.combine(
        viewModel.observePlanUseCase(false)
    ) { item, plan ->
        item?.isPaywalled == true && plan == UNUMPlan.Free
    }.collectLatest {
        viewModel.update(viewModel.isLoading, it)
    }
}
