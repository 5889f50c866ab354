/*
 * Bundles an Android Context with the user observer and the process coroutine scope.
 */
package app.usecase

import android.content.Context
import app.lifecycle.ProcessCoroutineScope
import app.usecase2.ObserveUserUseCase

class SetupDependencies(val context: Context, val userRepository: ObserveUserUseCase, val settingsRepository: ProcessCoroutineScope) {
}
