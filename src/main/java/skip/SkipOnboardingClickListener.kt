package skip

import android.view.View
import la.unum.design.R
import la.unum.design.auth.view.onboarding.OnboardingFragment
import la.unum.design.core.extension.navigateToId

/**
 * Leaves the onboarding for the root screen, whichever page is shown.
 */
class SkipOnboardingClickListener(private val fragment: OnboardingFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigateToId(R.id.onboarding_to_root)
    }
}
