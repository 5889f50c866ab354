package app.share

import kotlinx.coroutines.CoroutineScope
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.grid.view.share.view.ShareFragmentViewModel

/** The share screen's schedule button: runs the publish flow for the shared photo. */
class ScheduleAction(
    private val viewModel: ShareFragmentViewModel,
    private val item: NordeBexItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.publish(item)
    }
}
