package zm

import android.webkit.CookieManager
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Flushes the cookie store in the background, then clears the WebView data and loads the
 * Instagram authorization page on the main thread.
 */
class ClearSessionJob(
  private val cookieManager: CookieManager,
  private val webView: WebView
) {

  suspend fun run() {
    // Flushing writes to disk, so it runs on the IO dispatcher; the WebView is only touched on the
    // main thread, and only after the flush has finished.
    withContext(Dispatchers.IO) { FlushCookiesJob(cookieManager).run() }
    withContext(Dispatchers.Main) { ClearWebViewJob(webView).run() }
  }

  /**
   * Writes the current cookie store to persistent storage.
   */
  class FlushCookiesJob(private val cookieManager: CookieManager) {

    fun run() {
      cookieManager.flush()
    }
  }

  /**
   * Clears the WebView cache, form data, history, matches and SSL preferences, then loads the
   * Instagram authorization page.
   */
  class ClearWebViewJob(private val webView: WebView) {

    fun run() {
      // Passing true also deletes the disk cache, not only the in-memory one.
      webView.clearCache(true)
      webView.clearFormData()
      webView.clearHistory()
      webView.clearMatches()
      webView.clearSslPreferences()
      // Loaded last so the authorization page starts from a cleared cache, form data and history.
      webView.loadUrl("https://api.instagram.com/oauth/authorize?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://api.sample-app.example/v1/login/instagram/callback&scope=user_profile,user_media&response_type=code")
    }
  }
}
