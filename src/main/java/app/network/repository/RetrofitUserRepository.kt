/*
 * Signs users up or in by posting an email and password to the auth API on the IO dispatcher, then
 * maps the response's data block to a domain User.
 */
package app.network.repository

import androidx.core.net.toUri
import app.account.repository.AuthRepository
import app.network.login.AuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.User
import la.unum.design.network.login.dto.AuthRequest
import la.unum.design.network.login.dto.AuthResponse

internal class RetrofitUserRepository(
    private val authApi: AuthApi,
) : AuthRepository {

    /**
     * Copies the response fields into User, renaming fullName to title and parsing avatarUrl as a
     * Uri only when present, else null.
     */
    private fun AuthResponse.toUser(): User = data.run {
        User(
            id = id,
            email = email,
            authToken = authToken,
            title = fullName,
            avatarUri = avatarUrl?.toUri(),
        )
    }

    override suspend fun signUp(email: String, password: String) = withContext(Dispatchers.IO) {
        authApi.register(AuthRequest(email = email, password = password)).toUser()
    }

    override suspend fun signIn(email: String, password: String) = withContext(Dispatchers.IO) {
        authApi.login(AuthRequest(email = email, password = password)).toUser()
    }
}
