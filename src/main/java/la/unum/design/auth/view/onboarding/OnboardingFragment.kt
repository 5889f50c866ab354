package la.unum.design.auth.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import customtabs.ItemCarouselBinding
import app.click.DispatchingClickListener
import common.getCoreComponent
import common.setEdgeToEdge
import common.setTranslucentBars
import common.setWindowInsetsListener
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
        requireContext().getCoreComponent().analytics().trackScreen("On boarding", OnboardingFragment::class)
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
            binding.fifth.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.e()
            }
            binding.third.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.b()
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
        binding.fourth.offscreenPageLimit = 2

        binding.fourth.adapter = tutorialSlidePagerAdapter

        // Bind click listeners
        binding.fifth.setOnClickListener(SkipOnboardingClickListener(this))
        binding.second.setOnClickListener(DispatchingClickListener(binding, this))

        // Runs on every view creation, including a return from the back stack.
        progressOwner.onReset()
    }

    companion object {

        const val initialPage = 0
    }
}
