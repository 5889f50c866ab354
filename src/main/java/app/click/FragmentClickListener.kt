package app.click

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Dismisses [fragment] when clicked, like a dialog's cancel button; state loss is allowed, as in the
 * dialog's other buttons.
 */
class FragmentClickListener(private val fragment: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
