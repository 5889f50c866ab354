package la.unum.design.auth.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import customtabs.ItemCarouselBinding
import app.click.DispatchingClickListener
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui2.getCoreComponent
import app.ui2.setEdgeToEdge
import app.ui2.setTranslucentBars
import app.ui2.setWindowInsetsListener
import javax.inject.Inject
import me.CoreFragment
import app.ui.list.ItemEventListener
import app.ui.list.Selectable
import skip.SkipOnboardingClickListener
import app.onboarding.OnboardingPagerAdapter

class OnboardingFragment : CoreFragment(), Selectable {

    lateinit var binding: ItemCarouselBinding
    lateinit var tutorialSlidePagerAdapter: OnboardingPagerAdapter

    @Inject
    lateinit var progressOwner: ItemEventListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ItemCarouselBinding.inflate(inflater, container, false).also {
            binding = it
        }.rootView
    }

    override fun onResume() {
        super.onResume()
        getCoreComponent(requireContext()).accountManager.trackScreen("On boarding", OnboardingFragment::class)
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        val activity = requireActivity()
        activity.setTranslucentBars(true)
        // fifth's top margin and third's bottom margin follow the insets reported here, so both
        // stay clear of the translucent bars.
        activity.setWindowInsetsListener(true) { insets ->
            (binding.fifth as View).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.systemWindowInsetTop
            }
            (binding.third as View).updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.systemWindowInsetBottom
            }
        }
        activity.setEdgeToEdge(false)
    }

    /**
     * Reverses each window change made in onStart, so the activity gets back opaque bars, no
     * insets listener and edge-to-edge.
     */
    override fun onStop() {
        super.onStop()
        val activity = requireActivity()
        activity.setTranslucentBars(false)
        activity.setWindowInsetsListener(false)
        activity.setEdgeToEdge(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages are child fragments, so their lifecycle follows this fragment's.
        tutorialSlidePagerAdapter = OnboardingPagerAdapter(childFragmentManager)

        // Keeps two pages on each side of the current one alive, so nearby pages are not recreated
        // while swiping.
        (binding.fourth as ViewPager).offscreenPageLimit = 2

        (binding.fourth as ViewPager).adapter = tutorialSlidePagerAdapter

        // Bind click listeners
        (binding.fifth as TextView).setOnClickListener(SkipOnboardingClickListener(this))
        (binding.second as View).setOnClickListener(DispatchingClickListener(binding, this))

        // Runs on every view creation, including a return from the back stack.
        progressOwner.onReset()
    }

    companion object {

        const val initialPage = 0
    }
}
