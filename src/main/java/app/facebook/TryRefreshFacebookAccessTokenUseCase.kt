package app.facebook

import app.instagram.login.InstagramBusinessFragment
import com.facebook.AccessToken
import zp.a_2
import java.util.concurrent.CancellationException

class TryRefreshFacebookAccessTokenUseCase(
  private val refreshFacebookAccessTokenUseCase: RefreshFacebookAccessTokenUseCase,
) {

  /**
   * Returns null if the refresh throws, yields no token, the current token is inactive, or a
   * required permission is missing.
   */
  suspend operator fun invoke(): AccessToken? {
    val newToken = try {
      a_2.a("Refreshing facebook access token")

      refreshFacebookAccessTokenUseCase()
    } catch (cancellationException: CancellationException) {
      // propagate cancellation
      throw cancellationException
    } catch (e: Throwable) {
      a_2.j(e, "Failed to refresh token")
      return null
    }
    a_2.a("Received token $newToken")

    // This checks the SDK's current token, not newToken itself.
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
