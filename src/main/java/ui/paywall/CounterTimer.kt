/*
 * Counts down in one-second ticks and writes the seconds left into the counter view. When time
 * runs out, it tells the listener to show exit only.
 */
package ui.paywall

import android.os.CountDownTimer
import android.widget.TextView
import app.counter.ViewCounterBinding
import la.unum.design.R
import la.unum.design.core.ui.paywall.counter.CounterView

class CounterTimer(
    private val view: CounterView,
    private val listener: ViewCounterBinding,
    millis: Long
): CountDownTimer(millis, 1000) {
    /**
     * Adding one rounds the seconds up, so 2500 ms left shows 3.
     */
    override fun onTick(millisUntilFinished: Long) {
        (view.binding.counter as TextView).text = view.resources.getString(R.string.counter_icon_time, (millisUntilFinished / 1000) + 1)
    }
    override fun onFinish() {
        with(view) { listener.showExitOnly() }
    }
}
