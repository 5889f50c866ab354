/*
 * Fulfils AuthRepository by passing the login and password straight to the Retrofit user API for
 * sign-in or sign-up and returning its User; any exception from that call propagates.
 */
package app.repository

import app.account.repository.AuthRepository
import app.network.repository.RetrofitUserRepository
import la.unum.design.core.domain.entity.User

internal class UserRepositoryImpl(
  private val userApi: RetrofitUserRepository,
) : AuthRepository {

  override suspend fun signIn(
    login: String,
    password: String,
  ): User = userApi.signIn(login, password)

  override suspend fun signUp(
    login: String,
    password: String,
  ): User = userApi.signUp(login, password)
}
