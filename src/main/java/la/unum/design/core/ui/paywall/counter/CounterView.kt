/*
 * Countdown header with a close icon. Assigning a positive counter cancels any earlier timer,
 * disables clicks, shows the counter text with a disabled close icon and starts a CounterTimer on
 * the binding. Assigning 0 shows only the enabled close icon and makes the view clickable. The
 * binding is built once at construction by inflating view_counter into this frame.
 */
package la.unum.design.core.ui.paywall.counter

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.counter.ViewCounterBinding
import la.unum.design.R
import ui.paywall.CounterTimer

class CounterView(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val defaultValue = 0
    }


    internal val binding = let {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_counter, this, false)

        addView(rootView)

        val counter = ViewBindings.findChildViewById<TextView>(rootView, R.id.counter)
        // exit is looked up only once counter is found, so the exception names the first missing
        // ID.
        val exit = if (counter == null) null else ViewBindings.findChildViewById<ImageView>(rootView, R.id.exit)
        if (counter == null || exit == null)
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(if (counter == null) R.id.counter else R.id.exit))
        ViewCounterBinding(
            rootView as ConstraintLayout,
            counter,
            exit
        )
    }

    private var timer: CountDownTimer? = null

    var counter: Long? = null
        set(value) {
            field = value

            // Assigning null stores null but leaves any running timer and the views as they are.
            if (value != null) {
                val counter = binding
                timer?.cancel()
                if (value == 0L) {
                    counter.showExitOnly()
                } else {
                    isClickable = false
                    counter.counter.visibility = VISIBLE
                    counter.exit.setImageResource(R.drawable.ic_close_disabled)
                    timer = CounterTimer(this, binding, value).start()
                }
            }
        }

    /**
     * This is a member extension, so callers need a CounterView in scope as well as the binding.
     */
    fun ViewCounterBinding.showExitOnly() {
        this@CounterView.isClickable = true
        counter.visibility = GONE
        exit.setImageResource(R.drawable.ic_close_enabled)
    }
}
