/*
 * Supplies the onboarding pages to a ViewPager. It creates a fresh OnboardingPageFragment for each
 * position and passes its index under "page_number". Only the current page is resumed.
 */
package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // Must not exceed 2, because OnboardingPageFragment has images only for pages 0 and 1.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        val fragment = OnboardingPageFragment()
        val pageArguments = Bundle()

        pageArguments.putInt("page_number", position)
        fragment.arguments = pageArguments

        return fragment
    }
}
