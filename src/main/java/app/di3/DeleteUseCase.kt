package app.di3

import app.account.repository.UserSession
import app.domain.repository.SpaceRepository

class DeleteUseCase(
    private val userRepository: UserSession,
    private val spaceRepository: SpaceRepository,
) {
    /**
     * Clears spaces before dropping the current user, so if deleteAll() throws, the user stays set.
     */
    suspend operator fun invoke() {
        spaceRepository.deleteAll()
        userRepository.setCurrentUser(null)
    }
}
