package app.login

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * For a view that only takes focus away from the input fields: when it gains focus, the soft
 * keyboard is hidden.
 */
class FocusChangeListener private constructor() : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.context.getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        val instance = FocusChangeListener()
    }
}
