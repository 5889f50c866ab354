/*
 * Base screen that loads a URL from its navigation arguments into a WebView and gives the page a
 * JavaScript bridge. Messages the page posts through the bridge go to the subclass's
 * onWebViewEvent. The subclass also supplies the toolbar title. A progress bar stays visible until
 * loading reports 100. The chrome client is dropped when the view is destroyed.
 */
package la.unum.design.root.business.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.view.FragmentBase
import la.unum.design.grid.databinding.FragmentWebViewBinding

abstract class BaseWebViewFragment : FragmentBase() {

    private var binding: FragmentWebViewBinding by autoCleared()
    /**
     * Reads the "url" argument, so every destination using a subclass must supply that key.
     */
    private val args: UpgradeBusinessAccountWebViewFragmentArgs by navArgs()

    abstract val title: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar)
        // This static call switches content debugging off for every WebView in the process, not
        // only this one.
        WebView.setWebContentsDebuggingEnabled(false)

        binding.toolbar.title = title
        binding.webview.apply {
            loadUrl(args.url)
            // Page scripts reach the bridge as the global object named by WEB_CALLER. Methods
            // marked @JavascriptInterface run on a WebView background thread, not the main thread.
            addJavascriptInterface(WebAppInterface(::onWebViewEvent), WebAppInterface.WEB_CALLER)
            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(webView: WebView, newFrog: Int) {
                    // For example, progress 40 shows the bar and progress 100 hides it.
                    val show = newFrog != 100
                    binding.progress.isVisible = show
                }
            }
            doOnDestroyView {
                // Clears the client so later progress callbacks cannot reach a binding that was
                // cleared along with the view.
                webChromeClient = null
            }

            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning false keeps every navigation inside this WebView instead of passing it
                // to the host app.
                override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean = false

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // Assigned before root is read, because the binding delegate holds the value only after
        // this line.
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Gets the raw string the page passed to postMessage, on the bridge's thread.
     */
    abstract fun onWebViewEvent(event: String)

    class WebAppInterface(private val eventListener: (String) -> Unit) {

        @JavascriptInterface
        fun postMessage(message: String) {
            eventListener.invoke(message)
        }

        companion object {
            /**
             * Name of the global JavaScript object the page calls.
             */
            const val WEB_CALLER = "Android"
        }

    }
}
