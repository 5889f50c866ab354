/*
 * Backs the design-space list screen by collecting sorted items from the SpaceItemSorter into
 * state for the view model's lifetime and emitting ShowGrid events for user actions. Creating a
 * space waits for initialisation, then emits the event and dismisses the progress indicator.
 * Selecting an existing space logs analytics, selects it and then emits ShowGrid.
 */
package app.design.space

import analytics.AnalyticsManager
import app.ui.list.ListItem
import app.ui.list.ViewModelBase
import app.usecase2.InitialiseSpaceUseCase
import app.usecase2.SpaceSelector
import account.plan.GetSelectedAccountUseCase
import event.flow.ConsumableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.StoryboardConfig

class DesignSpaceViewModel(
    val collector: SpaceItemSorter,
    val selectSpaceUseCase: SpaceSelector,
    val initialiseSpaceUseCase: InitialiseSpaceUseCase,
    val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    val spaceCreateProgressProvider: SpaceCreateProgressProvider,
    val analytics: AnalyticsManager,
) : ViewModelBase() {

    val events: ConsumableEventFlow<ViewState> = MutableConsumableEventFlow()

    sealed class ViewState {
        data class ShowGrid(
            val showIntegration: Boolean
        ) : ViewState()
    }

    val state: Flow<List<ListItem>> = MutableStateFlow(emptyList())


    init {
        // The collect call keeps suspending while the sorter emits, so each new combined list
        // replaces state here.
        runWithErrorHandling {
            collector.observe().collect { value ->
                state.update(value)
            }
        }
    }

    suspend fun createSpace(storyboardConfig: StoryboardConfig) {
        // This call is awaited before the event, so the grid is shown only after it returns. If it
        // throws, no event is sent and progress is not dismissed.
        initialiseSpaceUseCase.invoke(
            defaultGridConfig = storyboardConfig,
            waitForSpace = true,
        )
        events.update(
            ViewState.ShowGrid(
                showIntegration = storyboardConfig.supportedIntegrations.any {
                    it == IntegrationType.InstagramBasic
                            || it == IntegrationType.InstagramBusiness
                },
            ),
        )
        spaceCreateProgressProvider.dismiss(progress = null)
    }

    suspend fun onSpaceSelected(space: Space) {
        analytics.trackEvent(
            "design_dashboard_clicked_existing_space",
            mutableMapOf<String, Any>("space_id" to space.id).apply {
                // group_id is added only for a selected business account with a non-null id, so
                // other accounts log just space_id.
                val selectedGroup = getSelectedAccountUseCase.getSelectedAccount()
                if (selectedGroup != null && selectedGroup.isBusiness) {
                    selectedGroup.id?.let { put("group_id", it) }
                }
            },
        )
        selectSpaceUseCase.selectSpace(space.id)
        // An existing space always opens with showIntegration set to false, whatever its config.
        events.update(ViewState.ShowGrid(showIntegration = false))
    }

    fun dismissProgress() {
        spaceCreateProgressProvider.dismiss(null)
    }
}
