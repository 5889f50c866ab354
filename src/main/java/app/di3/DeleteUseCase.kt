package app.di3

import app.account.repository.UserSession
import space.SpaceRepository

class DeleteUseCase(
    private val userRepository: UserSession,
    private val spaceRepository: SpaceRepository,
) {
    /**
     * Clears spaces before dropping the current user, so if clear() throws, the user stays set.
     */
    suspend operator fun invoke() {
        spaceRepository.clear()
        userRepository.setCurrentUser(null)
    }
}
