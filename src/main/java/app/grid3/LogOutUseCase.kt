/*
 * Logs out by cancelling all WorkManager work, running the delete step and clearing shared
 * preferences. It then releases the restartable on the main thread.
 */
package app.grid3

import androidx.work.WorkManager
import app.di3.ContextHolder
import app.di3.DeleteUseCase
import app.di3.PreferencesHolder
import app.di3.RestartableHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogOutUseCase(
    private val deleteUseCase: DeleteUseCase,
    private val clearSharedPreferencesUseCase: PreferencesHolder,
    private val restartDependencyInjectionUseCase: RestartableHolder,
    private val cancelAllWorkUseCase: ContextHolder,
) {
    suspend fun logOut() {
        WorkManager.getInstance(cancelAllWorkUseCase.context)
            .cancelAllWork()

        deleteUseCase()
        // apply() commits asynchronously, so the release below may run before the cleared
        // preferences reach disk.
        clearSharedPreferencesUseCase.sharedPreferences.edit().clear().apply()

        // logOut suspends until release() has run on the main dispatcher.
        withContext(Dispatchers.Main) {
            restartDependencyInjectionUseCase.restartable.release()
        }
    }
}
