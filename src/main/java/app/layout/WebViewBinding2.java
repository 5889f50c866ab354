/*
 * Groups the views of a web page screen, namely the root layout, progress bar, toolbar and
 * WebView. Each is stored exactly as passed to the constructor, with no lookup or null check.
 */
package app.layout;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class WebViewBinding2 {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public WebViewBinding2(ConstraintLayout root, ProgressBar progressBar, MaterialToolbar materialToolbar, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = materialToolbar;
        this.webView = webView;
    }
}
