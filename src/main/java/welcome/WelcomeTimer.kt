package welcome

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import la.unum.design.auth.view.welcome.WelcomeFragment
import la.unum.design.auth.view.welcome.WelcomeFragment.Companion.loadBackground

/**
 * Every few seconds shows the next of backgroundImages on the welcome screen, cross-fading from
 * the one shown before; index holds the next image to show and wraps around at the end.
 */
class WelcomeTimer(
    private val index: Ref.IntRef,
    private val fragment: WelcomeFragment
) : CountDownTimer(Long.MAX_VALUE, INTERVAL_MILLIS) {

    private var current: Drawable? = null

    override fun onTick(millisUntilFinished: Long) {
        // The first tick comes right at start, when the first image is still shown.
        if (current == null) {
            current = with(fragment) { backgroundImages[(index.element + backgroundImages.size - 1) % backgroundImages.size].toDrawable() }
            return
        }
        val image = with(fragment) { backgroundImages[index.element % backgroundImages.size].toDrawable() }
        fragment.loadBackground(current ?: image, image)
        current = image
        index.element = (index.element + 1) % backgroundImages.size
    }

    override fun onFinish() {
        start()
    }

    companion object {
        const val INTERVAL_MILLIS = 5000L
    }
}
