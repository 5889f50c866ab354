package zm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import bottomsheet.findBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.logLifecycle
import la.unum.design.grid.databinding.BottomSheetWebviewBinding
import app.ui2.showConnectionErrorToast
import app.ui2.showSnackbar
import la.unum.design.core.extension.lifecycleActivity
import logging.Logger2

/**
 * Bottom sheet dialog hosting the Instagram login page; its parent fragment or activity must
 * implement InstagramAccessListener.
 */
class BottomSheetWebView : BottomSheetDialogFragment() {

  var binding: BottomSheetWebviewBinding by autoCleared()
    private set

  /**
   * Resolved on every access, parent fragment first, then activity; throws if neither implements
   * the interface, so results are never silently dropped.
   */
  val accessListener: InstagramAccessListener
    get() {
      val parentFragment = parentFragment
      if (parentFragment is InstagramAccessListener) {
        return parentFragment
      }
      val lifecycleActivity = lifecycleActivity
      if (lifecycleActivity is InstagramAccessListener) {
        return lifecycleActivity
      }
      throw IllegalArgumentException(
        "Fragment or activity have to implement InstagramAccessListener interface"
      )
    }

  /**
   * The decor view of the activity's window, used for its height and window insets.
   */
  val decorView: View get() = requireActivity().window.decorView

  /**
   * Shows the WebView once a page has loaded. A callback URL carrying a code hands the code to
   * the [accessListener] and dismisses the sheet; an error URL or a failed load shows an error,
   * dismisses the sheet and cancels the login.
   */
  val webViewClient: WebViewClient = object : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
      super.onPageFinished(view, url)
      // The WebView stays hidden until the first page finishes, whichever branch follows.
      binding.webView.visibility = View.VISIBLE
      when {
        url.contains("https://api.sample-app.example/v1/login/instagram/callback?code=") -> {
          // Resolved before dismissing, which starts removing this fragment from its host.
          val listener = accessListener
          // For a url ending in callback?code=AbC123#_ the token is the text after the last '='
          // and before "#_", here AbC123.
          val token =
            url.substring(startIndex = url.lastIndexOf('=') + 1, endIndex = url.indexOf("#_"))
          listener.onTokenReceived(token)
          dismissAllowingStateLoss()
        }
        url.contains("?error") -> {
          Logger2.withTag("facebook").e("url contains error : $url")
          requireActivity().showSnackbar(getString(R.string.error_general))
          dismissAllowingStateLoss()
          accessListener.onLoginCancelled()
        }
        else -> {}
      }
    }

    override fun onReceivedError(
      view: WebView?,
      request: WebResourceRequest?,
      error: WebResourceError?
    ) {
      super.onReceivedError(view, request, error)
      if (request?.isForMainFrame == false) return
      if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
        Logger2.withTag("facebook").e("facebook integration error host lookup")
        requireContext().showConnectionErrorToast()
      } else {
        Logger2.withTag("facebook").e("facebook integration error: ${error?.description}, code ${error?.errorCode}")
        requireActivity().showSnackbar(getString(R.string.error_general))
      }
      // Every main-frame load error, whichever branch reported it, closes the sheet and reports a
      // cancelled login.
      dismissAllowingStateLoss()
      accessListener.onLoginCancelled()
    }
  }

  /**
   * A client without any behavior, set when the view is destroyed so the login client no
   * longer receives callbacks.
   */
  class NoOpWebViewClient : WebViewClient()

  // Dispatch the core dialog cancel event
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    /**
     * A back press or outside touch is reported as a cancelled login.
     */
    accessListener.onLoginCancelled()
  }

  // Setting the dimmed bottom sheet style
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style has to be set here, before the dialog is created.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Dimmed)
    logLifecycle()
  }

  // Creates and set the state on the binding container
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val newBinding = BottomSheetWebviewBinding.inflate(inflater, container, false)
    // Get the available height of the window and set it as content height.
    val rootWindowInsets = decorView.rootWindowInsets ?: run {
      Logger2.debug("Window has been detached.")
      dismissAllowingStateLoss()
      // binding is still set on this early return so onViewCreated and onDestroyView can read it.
      binding = newBinding
      return newBinding.root
    }
    // With a 2400 px decor view and a 96 px top inset the content is 2304 px tall.
    val height = decorView.height - rootWindowInsets.systemWindowInsetTop
    newBinding.content.updateLayoutParams {
      this.height = height
    }
    // Use insets listener to keep the WebView above the bottom insets.
    decorView.setOnApplyWindowInsetsListener(InsetsBottomMarginListener(newBinding))
    // Asks for insets now, so the listener sets the margin without waiting for the next inset
    // change.
    decorView.requestApplyInsets()
    // Initial behavior preparation
    val rootView = newBinding.root
    // Already laid out with no layout pending means no further pass may come, so setup runs now;
    // otherwise it waits for the next layout.
    if (rootView.isLaidOut && !rootView.isLayoutRequested) {
      val behavior = findBottomSheetBehavior(rootView)
      if (behavior != null) {
        behavior.peekHeight = height
        val stateCallback = BottomSheetStateCallback(
          binding = newBinding,
          behavior = behavior,
          fragment = this
        )
        behavior.addBottomSheetCallback(stateCallback)
      }
     } else {
      val listener = WebViewLayoutListener(
        fragment = this,
        binding = newBinding,
        height = height
      )
      rootView.addOnLayoutChangeListener(listener)
    }
    binding = newBinding
    return newBinding.root
  }

  // Detach the insets listener and the login client before the view goes away
  override fun onDestroyView() {
    // The decor view belongs to the activity and outlives this view; its listener would otherwise
    // keep updating a destroyed binding.
    decorView.setOnApplyWindowInsetsListener(null)
    // Late page events could otherwise dismiss the sheet or call the listener after the view is
    // gone.
    binding.webView.webViewClient = NoOpWebViewClient() // Cancel WebViewClient callbacks
    super.onDestroyView()
  }

  /**
   * Sets the login client and enables JavaScript on the WebView, then removes all cookies and
   * hands the result to a [ClearSessionCallback].
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val webView = binding.webView
    // Set before the cookie removal below, so any page loaded afterwards reports to this client.
    webView.webViewClient = webViewClient
    // Initiate the WebView settings
    webView.settings.javaScriptEnabled = true
    // Clear session data from the cookie manager
    CookieManager.getInstance().let { manager ->
      manager.removeAllCookies(ClearSessionCallback(this, manager, webView))
    }
  }
}
