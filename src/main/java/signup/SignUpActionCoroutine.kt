/*
 * Signs up with the view model's email and password values, tracks the signup, logs a Branch
 * registration event keyed by the new user's id, then passes a SaveCredentials event with the same
 * values to update along with events.
 */
package signup

import analytics.AnalyticsEvent
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import la.unum.design.core.domain.entity.User
import logging.Logger2
import signup.SignUpFragmentViewModel.SignUpEvent

suspend fun SignUpFragmentViewModel.signUpActionCoroutine() {
    // If signUp throws, nothing below runs, so no credentials event is passed on.
    val user: User = signUpUseCase.signUp(email.value, password.value)

    analytics.trackEvent("signup user", null)
    val appUserId = user.id
    val standardEvent = AnalyticsEvent.SignedUp

    // A Branch failure only logs a warning and does not stop the credentials event below.
    runCatching {
        when (standardEvent) {
            AnalyticsEvent.SignedUp -> {
                // The boolean is discarded, and success is logged even when Branch is not
                // initialised.
                BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                    .setCustomerEventAlias(appUserId)
                    .logEvent(analytics.context)
            }
        }
    }.fold(
      onSuccess = {
        Logger2.debug("Standard event $standardEvent")
      },
      onFailure = {
        Logger2.warn("Standard event $standardEvent failed")
      },
    )

    update(events, SignUpEvent.SaveCredentials(email.value, password.value))
}
