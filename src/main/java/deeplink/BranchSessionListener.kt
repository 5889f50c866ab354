package deeplink

import app.di2.ParseDeeplinkCoroutine
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.launch
import la.unum.design.MainActivity
import org.json.JSONObject
import scope.activityScope

/**
 * Receives the Branch session result of the activity and hands the deeplink (or the error) to
 * ParseDeeplinkCoroutine in the activity's scope.
 */
class BranchSessionListener(private val activity: MainActivity) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        activity.activityScope.launch {
            ParseDeeplinkCoroutine(error, referringParams, activity.viewModel)()
        }
    }
}
