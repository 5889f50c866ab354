package app.grid2

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A click in the more sheet: the close button ([MoreBottomSheet.DEFAULT_INDEX]) and the sheet's
 * item row (DEFAULT_INDEX + 1) both close the sheet.
 */
class MoreClickListener(
    private val sheet: DialogFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
