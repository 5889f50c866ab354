package app.facebook

import com.facebook.AccessToken
import kotlin.coroutines.suspendCoroutine

/**
 * Asks the Facebook SDK to refresh the current access token and suspends until it answers.
 */
class RefreshFacebookAccessTokenUseCase {

  suspend operator fun invoke(): AccessToken? = suspendCoroutine { continuation ->
    AccessToken.refreshCurrentAccessTokenAsync(FacebookTokenCallback(continuation))
  }
}
