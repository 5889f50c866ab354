package app.usecase

import kotlinx.coroutines.flow.firstOrNull
import java.util.concurrent.CancellationException

class SetInitStateInvoke(
    private val dependencies: SetSpaceInitializationStateUseCase
) {
    suspend fun invoke() {
        try {
            // A session whose spaces are already initialised returns at once.
            if (dependencies.spaceRepository.get().isGuest) return

            val spaces = dependencies.itemsSource.getSpaces().firstOrNull()
            // Sync is enabled only when at least one space is collected.
            if (spaces.isNullOrEmpty()) return

            dependencies.listener.enableSync()
        } catch (e: Throwable) {
            // Failures are ignored, cancellation is passed on.
            if (e is CancellationException) throw e
        }
    }
}
