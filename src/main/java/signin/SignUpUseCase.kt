/*
 * Rejects a malformed email, then a blank password, before calling the repository. Only a
 * successful registration updates the session, so a thrown failure leaves the current user as it
 * was.
 */
package signin

import android.util.Patterns
import app.account.repository.AuthRepository
import app.account.repository.UserSession
import auth.EmailNotValidException
import auth.PasswordNotValidException
import la.unum.design.core.domain.entity.User

/**
 * Checks the input, registers the user and makes them the current user.
 */
class SignUpUseCase(
    private val authRepository: AuthRepository,
    private val userSession: UserSession,
) {

    suspend fun signUp(email: String, password: String): User {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) throw EmailNotValidException(email)
        // A password of only whitespace counts as blank.
        if (password.isBlank()) throw PasswordNotValidException(password)
        return authRepository.signUp(email, password).also { userSession.setCurrentUser(it) }
    }
}
