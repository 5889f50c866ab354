package zm

import android.view.View
import bottomsheet.findBottomSheetBehavior
import la.unum.design.grid.databinding.BottomSheetWebviewBinding

/**
 * Runs once on the next layout of the root view: passes the given height to the sheet's
 * behavior and attaches a [BottomSheetStateCallback] to it.
 */
class WebViewLayoutListener(
  private val fragment: BottomSheetWebView,
  private val binding: BottomSheetWebviewBinding,
  private val height: Int
) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removed before anything else so this runs for a single layout; later layouts would otherwise
    // add another callback each time.
    view.removeOnLayoutChangeListener(this)
    // Initial bottom sheet dialog properties
    val rootView = binding.root
    // With no behavior found nothing is set up, and since the listener is already removed it is
    // not tried again.
    val behavior = fragment.findBottomSheetBehavior(rootView) ?: return
    behavior.peekHeight = height
    val stateCallback = BottomSheetStateCallback(binding, behavior, fragment)
    behavior.addBottomSheetCallback(stateCallback)
  }
}
