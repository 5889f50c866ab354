package app.design.space

import kotlinx.coroutines.CoroutineScope
import la.unum.design.core.domain.entity.space.Space

class SpaceSelectedSuspendLambda(
    private val viewModel: DesignSpaceViewModel,
    private val space: Space,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.trackEvent(
            eventNameResName = "design_dashboard_clicked_existing_space",
            params = mutableMapOf("space_id" to space.id).apply {
                // The account is read on every click. A null account, a non-business account or a
                // null id leaves only space_id in the params.
                val selectedGroup = viewModel.getSelectedAccountUseCase.getSelectedAccount()
                // The group is only reported for business accounts
                if (selectedGroup != null && selectedGroup.isBusiness) {
                    selectedGroup.id?.let { put("group_id", it) }
                }
            },
        )
        // The space is selected before the grid event is sent. Existing spaces never get the
        // integration option.
        viewModel.selectSpaceUseCase.selectSpace(space.id)
        viewModel.update(viewModel.events, DesignSpaceViewModel.ViewState.ShowGrid(showIntegration = false))
    }
}
