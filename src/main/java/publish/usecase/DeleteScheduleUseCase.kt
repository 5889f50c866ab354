/*
 * Deletes a publish schedule through the repository, switching to the injected scope's coroutine
 * context and suspending until the deletion finishes.
 */
package publish.usecase

import app.account.repository.NordeBexRepository
import app.lifecycle.ProcessCoroutineScope
import app.publish.PublishInfo
import kotlinx.coroutines.withContext

class DeleteScheduleUseCase(
    private val scope: ProcessCoroutineScope,
    private val publishRepository: NordeBexRepository,
) {
    suspend operator fun invoke(schedule: PublishInfo) {
        withContext(scope.coroutineContext) {
            publishRepository.deleteContent(schedule)
        }
    }
}
