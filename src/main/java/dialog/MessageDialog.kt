package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView

/**
 * A small modal dialog that shows one message, in a dark or a light look. It cannot be cancelled
 * by the user; its owner dismisses it.
 */
class MessageDialog(context: Context, message: String, theme: Theme) : Dialog(context) {

    enum class Theme(val background: Int, val text: Int) {
        DARK(Color.BLACK, Color.WHITE),
        LIGHT(Color.WHITE, Color.BLACK)
    }

    init {
        setCancelable(false)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            this.text = message
            gravity = Gravity.CENTER
            setTextColor(theme.text)
            setPadding(padding, padding, padding, padding)
        }
        setContentView(text)
        window?.setBackgroundDrawable(ColorDrawable(theme.background))
    }
}
