package zm

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import la.unum.design.grid.databinding.BottomSheetWebviewBinding

/**
 * Applies the bottom system window inset as the bottom margin of the WebView, so the end of the
 * page stays above the software keyboard and the navigation bar.
 */
class InsetsBottomMarginListener(
  private val binding: BottomSheetWebviewBinding
) : View.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View?, insets: WindowInsets): WindowInsets {
    // Setup bottom margin
    val params = binding.webView.layoutParams as FrameLayout.LayoutParams
    params.bottomMargin = insets.systemWindowInsetBottom
    // Assigning the params back requests a new layout; only changing the field would leave the
    // WebView at its old size until something else relaid it.
    binding.webView.layoutParams = params
    // Return the insets.
    return insets
  }
}
