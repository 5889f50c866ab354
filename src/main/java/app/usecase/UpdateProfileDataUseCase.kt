/*
 * Refreshes the stored current user with the business account's title and avatar, fetched after
 * connect(), and reports the outcome as a Result.
 */
package app.usecase

import app.account.repository.BusinessAccountRepository
import app.account.repository.UserSession
import app.auth2.ConnectionProvider
import java.util.concurrent.CancellationException

class UpdateProfileDataUseCase(
    val userRepository: UserSession,
    val businessAccountRepository: BusinessAccountRepository,
    val connectivityStateFlow: ConnectionProvider,
) {

    suspend operator fun invoke(): Result<Unit?> {
        return try {
            val user = userRepository.currentUser
            if (user != null) {
                connectivityStateFlow.connect()
                val account = businessAccountRepository.getBusinessAccount()
                userRepository.setCurrentUser(
                    user.copy(
                        title = account.title,
                        avatarUri = account.avatarUri
                    )
                )
                Result.success(Unit)
            } else {
                // With no current user nothing is fetched, and the success carries null rather
                // than Unit, so callers can tell the two cases apart.
                Result.success(null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures from connecting, fetching or saving are returned rather than thrown.
            Result.failure(e)
        }
    }
}
