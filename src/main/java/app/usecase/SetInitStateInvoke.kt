package app.usecase

import app.adapter.collectToList
import java.util.concurrent.CancellationException

class SetInitStateInvoke(
    private val dependencies: SetSpaceInitializationStateUseCase
) {
    suspend fun invoke() {
        try {
            // A logged-in session returns at once without enabling sync.
            if (dependencies.spaceRepository.value.isLoggedIn()) return

            val spaces = dependencies.itemsSource.getSpaces().collectToList()
            // Sync is enabled only when at least one space is collected.
            if (spaces.isNullOrEmpty()) return

            dependencies.listener.enableSync()
        } catch (e: Throwable) {
            // Failures are ignored, cancellation is passed on.
            if (e is CancellationException) throw e
        }
    }
}
