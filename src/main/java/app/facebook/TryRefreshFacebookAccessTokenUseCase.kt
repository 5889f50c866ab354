/*
 * Wraps a token refresh so callers get either a usable token or null. Refresh errors other than
 * cancellation are logged and turned into null. A token is also discarded when it is not active or
 * lacks any permission listed by InstagramBusinessFragment.
 */
package app.facebook

import app.instagram.login.InstagramBusinessFragment
import com.facebook.AccessToken
import logging.Logger2
import java.util.concurrent.CancellationException

class TryRefreshFacebookAccessTokenUseCase(
  private val refreshFacebookAccessTokenUseCase: RefreshFacebookAccessTokenUseCase,
) {

  suspend operator fun invoke(): AccessToken? {
    val newToken = try {
      Logger2.debug("Refreshing facebook access token")

      refreshFacebookAccessTokenUseCase()
    } catch (cancellationException: CancellationException) {
      // propagate cancellation
      throw cancellationException
    } catch (e: Throwable) {
      Logger2.error(e, "Failed to refresh token")
      return null
    }
    Logger2.debug("Received token $newToken")

    // This check runs after the refresh returns, so a non-null token still yields null if the SDK
    // reports no active current token.
    return if (newToken == null || !AccessToken.isCurrentAccessTokenActive()) {
      null
    } else if (!InstagramBusinessFragment.permissions.all { newToken.permissions.contains(it) }) {
      // Token lacks some of the required permissions
      null
    } else {
      newToken
    }
  }
}
