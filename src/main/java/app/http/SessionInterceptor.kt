package app.http

import app.account.repository.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Core component kind 8: signs every request of the backend's client with the stored user's token
 * and the app's version name.
 */
class SessionInterceptor(private val session: UserSession, private val versionName: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("App-Version", versionName)
        session.currentUser?.authToken?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
        return chain.proceed(builder.build())
    }
}
