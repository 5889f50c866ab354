/*
 * Bundles the process scope and user observer for SetupCrashlyticsContinuation.
 */
package app.usecase

import app.lifecycle.ProcessCoroutineScope
import app.usecase2.ObserveUserUseCase

class SetupCrashlyticsUseCase(
    val settingsRepository: ProcessCoroutineScope,
    val userRepository: ObserveUserUseCase,
) {

}
