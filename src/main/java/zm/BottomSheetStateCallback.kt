package zm

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import la.unum.design.grid.databinding.BottomSheetWebviewBinding

/**
 * Expands the bottom sheet on a state change while the WebView is scrolled down, and reports a
 * cancelled login once the sheet is hidden.
 */
class BottomSheetStateCallback(
  private val binding: BottomSheetWebviewBinding,
  private val behavior: BottomSheetBehavior<*>,
  private val fragment: BottomSheetWebView
) : BottomSheetBehavior.BottomSheetCallback() {

  override fun onStateChanged(view: View, state: Int) {
    val webView = binding.webView
    // This tests the WebView's scroll position, not the new state: any state change while the page
    // is scrolled away from its top passes STATE_EXPANDED to the behavior.
    if (webView.scrollY > 0) behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // A hidden sheet means the user left the login
    if (state == BottomSheetBehavior.STATE_HIDDEN) fragment.accessListener.onLoginCancelled()
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) { }
}
