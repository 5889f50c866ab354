/*
 * Shows the welcome screen: sign-up and login buttons over a background image, with a countdown
 * timer that runs only while the screen is resumed. onViewCreated wires the buttons to navigation,
 * sets the first entry of backgroundImages and builds a WelcomeTimer from a shared index and the
 * fragment itself. onResume starts that timer and onPause cancels it. onStart lifts the buttons
 * above the bottom system inset and makes the bars translucent, and onStop undoes both.
 * loadBackground lets code holding the fragment load a new drawable into the background view.
 */
package la.unum.design.auth.view.welcome

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import analytics.AnalyticsManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import app.ui2.loadWithRetry
import app.ui2.setTranslucentBars
import app.ui2.setWindowInsetsListener

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.view.FragmentBase

import screen.ScreenComponent

import ui.FragmentWelcomeBinding

import welcome.WelcomeTimer
import welcome.backgroundImages

class WelcomeFragment : FragmentBase(), ScreenComponent {

    @Inject
    lateinit var factory: AnalyticsManager

    /**
     * Assigned in onCreateView, which runs before every other method here that reads it.
     */
    private var binding by autoCleared<FragmentWelcomeBinding>()

    /**
     * Assigned in onViewCreated, which always runs before onResume and onPause touch it.
     */
    private lateinit var timer: CountDownTimer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_welcome, container, false).also {
            binding = FragmentWelcomeBinding.bind(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here means no ticks arrive while the screen is paused.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        setScreenName("Welcome")
        // CountDownTimer.start counts from its full length again, so each resume restarts the
        // countdown rather than continuing it.
        timer.start()
    }

    override fun onStart() {
        super.onStart()

        // The listener and translucent bars are set per start, paired with their removal in
        // onStop.
        requireActivity().also { activity ->
            activity.setWindowInsetsListener(true) { insets ->
                val baseBottomMargin = activity.resources.getDimensionPixelSize(R.dimen.spacing_54)
                // Each inset callback recomputes the margin from the base instead of adding to the
                // current value, so repeated callbacks never stack. For example, base 100 px plus
                // insets.systemWindowInsetBottom of 40 px gives 140 px every time.
                listOf(binding.login, binding.signUp).forEach {
                    (it.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        baseBottomMargin + insets.systemWindowInsetBottom
                    // reassigning the params makes the view lay out again
                    it.layoutParams = it.layoutParams
                }
            }
            activity.setTranslucentBars(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Reverting both keeps other screens of the same activity from inheriting the insets
        // handling or the translucent bars.
        requireActivity().also { activity ->
            activity.setWindowInsetsListener(false)
            activity.setTranslucentBars(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            signUp.setOnClickListener {
                findNavController().navigate(WelcomeFragmentDirections.welcomeToSignUp())
            }
            login.setOnClickListener {
                findNavController().navigate(WelcomeFragmentDirections.welcomeToLogin())
            }
        }

        // A mutable Int box, so the timer can move the index and the change stays visible through
        // this shared reference; it starts at 1 while the first entry is set directly below.
        val index = Ref.IntRef().also { it.element = 1 }

        // first() throws if backgroundImages is empty.
        backgroundImages.first().toDrawable().also { drawable ->
            binding.backgroundImage.setImageDrawable(drawable)
        }

        // Must happen here so the lateinit timer exists before onResume calls start.
        timer = WelcomeTimer(index, this)
    }

    companion object {
        @JvmStatic
        fun WelcomeFragment.loadBackground(
            placeholder: Drawable,
            image: Drawable
        ) {
            with(binding.backgroundImage) {

                // The placeholder shows until the image is ready, then crossfades in over 1500 ms,
                // cropped to fill the view.
                loadWithRetry(Glide.with(context)
                    .load(image)
                    .centerCrop()
                    .placeholder(placeholder)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(1500)
                    ), this, 3)
            }
        }
    }
}
