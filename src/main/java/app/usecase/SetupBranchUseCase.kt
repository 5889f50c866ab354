/*
 * Holds two dependencies, of which SetupBranchContinuation reads only userRepository.
 */
package app.usecase

import app.lifecycle.ProcessCoroutineScope
import app.usecase2.ObserveUserUseCase

class SetupBranchUseCase(val userRepository: ObserveUserUseCase, val settingsRepository: ProcessCoroutineScope) {
}
