package publishdetail

import app.account.repository.DataSource
import app.publish.PublishInfo
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import publish.flow.ScheduleRepositoryHolder

/**
 * Follows one scheduled post, so the detail screen shows its latest state.
 */
class DetailViewModel(
    scheduleRepository: ScheduleRepositoryHolder,
    item: PublishInfo,
) : ViewModelBase() {

    val publishInfo: Flow<PublishInfo> =
        scheduleRepository.publishRepository.observeScheduledItem(item, DataSource.Default).filterNotNull()
}
