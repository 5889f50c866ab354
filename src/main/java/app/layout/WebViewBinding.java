/*
 * Keeps the FrameLayout root and its WebView; the second FrameLayout argument is dropped.
 */
package app.layout;

import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebViewBinding {
    public final FrameLayout root;

    public final WebView webView;

    public WebViewBinding(FrameLayout root, FrameLayout layout, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
