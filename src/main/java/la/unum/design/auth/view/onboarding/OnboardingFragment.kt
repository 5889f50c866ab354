/*
 * Shows the onboarding slides in a pager and changes the host activity's window handling for as
 * long as the fragment is started. onCreateView inflates the binding, and onViewCreated then fills
 * the pager and wires the two click listeners. onStart turns on translucent bars, registers an
 * insets listener and turns edge-to-edge off. onStop reverses each of these settings, so they
 * apply only while this screen is visible.
 */
package la.unum.design.auth.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import customtabs.CustomTabFragment
import app.click.DispatchingClickListener
import app.ui2.getCoreComponent
import app.ui2.setEdgeToEdge
import app.ui2.setTranslucentBars
import app.ui2.setWindowInsetsListener
import javax.inject.Inject
import me.InjectingFragment
import app.ui.list.ItemEventListener
import app.ui.list.Selectable
import skip.SkipOnboardingClickListener
import app.onboarding.OnboardingPagerAdapter

class OnboardingFragment : InjectingFragment(), Selectable {

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated and onStart read it.
     */
    lateinit var binding: CustomTabFragment
    lateinit var tutorialSlidePagerAdapter: OnboardingPagerAdapter

    @Inject
    lateinit var progressOwner: ItemEventListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CustomTabFragment.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        getCoreComponent(requireContext()).accountManager.trackScreen("On boarding", OnboardingFragment::class)
    }

    /**
     * Always false.
     */
    override fun isSelectable(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        val activity = requireActivity()
        activity.setTranslucentBars(true)
        // message's top margin and pageIndicator's bottom margin follow the insets reported here, so both
        // stay clear of the translucent bars.
        activity.setWindowInsetsListener(true) { insets ->
            binding.message.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.systemWindowInsetTop
            }
            binding.pageIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.systemWindowInsetBottom
            }
        }
        // Each onStart setting here has a matching opposite call in onStop.
        activity.setEdgeToEdge(false)
    }

    override fun onStop() {
        super.onStop()
        val activity = requireActivity()
        // These undo the three onStart calls in the same order, so a later screen gets the default
        // window setup back.
        activity.setTranslucentBars(false)
        activity.setWindowInsetsListener(false)
        activity.setEdgeToEdge(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tutorialSlidePagerAdapter = OnboardingPagerAdapter(childFragmentManager)

        // The ViewPager keeps up to two pages on each side of the current one alive instead of
        // rebuilding them on every swipe.
        binding.pager.offscreenPageLimit = 2

        binding.pager.adapter = tutorialSlidePagerAdapter

        // Bind click listeners
        binding.message.setOnClickListener(SkipOnboardingClickListener(this))
        binding.exit.setOnClickListener(DispatchingClickListener(binding, this))

        // SignUpFragment makes this same reset call when its loading ends, and here it runs each
        // time the view is created.
        progressOwner.onReset()
    }

    companion object {

        const val initialPage = 0
    }
}
