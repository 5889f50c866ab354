package app.usecase2

import app.account.repository.UserSession
import kotlinx.coroutines.flow.Flow
import la.unum.design.core.domain.entity.User

/** Streams changes to the current [User]. */
class ObserveUserUseCase(private val userRepository: UserSession) {
  /** Exposes the latest user payload as a flow. */
  fun observe(): Flow<User?> = userRepository.observeUser()
}
