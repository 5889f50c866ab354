package zm

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Called once the cookies are removed: runs a [ClearSessionJob] in the fragment's scope, which
 * then loads the login page.
 */
class ClearSessionCallback(
  private val fragment: Fragment,
  private val cookieManager: CookieManager,
  private val webView: WebView
) : ValueCallback<Boolean> {

  override fun onReceiveValue(value: Boolean?) {
    fragment.lifecycleScope.launch { ClearSessionJob(cookieManager, webView).run() }
  }
}
