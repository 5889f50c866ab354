package bottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The BottomSheetBehavior of the sheet holding view: the first view from view up through its
 * parents whose layout params carry one, or null when there is none.
 */
fun Fragment.findBottomSheetBehavior(view: View): BottomSheetBehavior<*>? {
    var current: View? = view
    while (current != null) {
        val behavior = (current.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            return behavior
        }
        current = current.parent as? View
    }
    return null
}
