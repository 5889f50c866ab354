/*
 * Bridges the Facebook SDK's token-refresh callback into a coroutine: a refreshed token resumes
 * the continuation with that token, and a failure resumes it by throwing the exception.
 */
package app.facebook

import com.facebook.AccessToken
import com.facebook.FacebookException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FacebookTokenCallback(
  private val continuation: Continuation<AccessToken?>,
) : AccessToken.AccessTokenRefreshCallback {

  override fun OnTokenRefreshed(token: AccessToken?) {
    continuation.resume(token)
  }

  override fun OnTokenRefreshFailed(error: FacebookException?) {
    continuation.resumeWithException(error!!)
  }
}
