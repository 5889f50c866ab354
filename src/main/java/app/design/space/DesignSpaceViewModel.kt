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

class DesignSpaceViewModel(
    val collector: SpaceItemSorter,
    val selectSpaceUseCase: SpaceSelector,
    val initialiseSpaceUseCase: InitialiseSpaceUseCase,
    val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    val spaceCreateProgressProvider: SpaceCreateProgressProvider,
    val analytics: AnalyticsManager,
) : ViewModelBase() {

    /**
     * ShowGrid events come from space creation and from selecting an existing space.
     */
    val events: ConsumableEventFlow<ViewState> = MutableConsumableEventFlow()

    sealed class ViewState {
        data class ShowGrid(
            val showIntegration: Boolean
        ) : ViewState()
    }

    val state: Flow<List<ListItem>> = MutableStateFlow(emptyList())


    init {
        runWithErrorHandling {
            // Collection starts when the view model is built, so state stays empty until the
            // sorter first emits a combined list.
            collector.observe().collect(DesignSpaceListCollector(this@DesignSpaceViewModel))
        }
    }
}
